package app.installer2

import androidx.compose.runtime.Composable
import app.results.Result
import app.ui4.ResultContainer

// Shows content for the value held by a result
fun resultContent(content: @Composable (Any?) -> Unit): @Composable (Result) -> Unit = { result ->
    ResultContainer(result) { value -> content(value) }
}
