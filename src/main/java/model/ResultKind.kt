package model

/** Which request a pending activity result answers (BaseActivity.onActivityResult). */
enum class ResultKind { Standard }
