package installs.ui

/** The installs screen's tabs; https://apps.example/installs/{tab} names one of them. */
enum class UpdatesTab { Installed, Updates, Downloads }
