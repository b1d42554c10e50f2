package app.models

/**
 * The page's items plus its total, current number and page count.
 */
data class PageResult<E>(
    val data: List<E>,
    val total: Int,
    val currentNumber: Int,
    val pagesCount: Int
) {
}
