package components

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** The photos viewer's bar: a back button. */
@Composable
fun BackAppBar(onBack: () -> Unit) = TextButton(onBack) { Text("←") }

/** One page of the photos viewer: the picture at [photo], fitted to the page. */
@Composable
fun PhotoPage(photo: String, context: Context) =
    AsyncImage(ImageRequest.Builder(context).data(photo).crossfade(100).build(), photo, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
