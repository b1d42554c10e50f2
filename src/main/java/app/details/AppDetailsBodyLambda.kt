/*
 * Builds the body of the app details page as a composable lambda that runs inside a collapsing
 * toolbar scaffold. The lambda reads the loading flag from the state flow and the app name and
 * details from two states, and then shows either a centered progress spinner or the full details
 * content. The details content receives the state flow and the view model's handlers as method
 * references, so taps on the page go straight to the view model.
 */
package app.details

import android.support.v4.media.session.b_2
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.models.AppDetails
import app.theme.AppTheme2
import app.ui.util.collectSelectedAsState
import kotlinx.coroutines.flow.StateFlow
import me.onebone.toolbar.CollapsingToolbarScaffoldScope

fun appDetailsBody(
    contentPadding: PaddingValues,
    stateFlow: StateFlow<AppDetailsState>,
    viewModel: AppDetailsViewModel,
    appName: State<String?>,
    appDetails: State<AppDetails?>,
): @Composable CollapsingToolbarScaffoldScope.() -> Unit = {
    Column(
        Modifier
            .fillMaxSize()
            .padding(contentPadding)
            .background(AppTheme2.localColors.background, RectangleShape)
    ) {
        val isLoading = stateFlow.collectSelectedAsState { it.isLoading }
        // When isLoading is false, appName is null and appDetails is set, neither branch matches,
        // so the column stays empty.
        if (isLoading.value || (appName.value == null && appDetails.value == null)) {
            CircularProgressIndicator(modifier = Modifier.fillMaxSize().wrapContentSize(Alignment.Center))
        } else if (appName.value != null) {
            // The launcher has to be registered during composition and stays the same across
            // recompositions; its result callback is empty, so whatever the started activity
            // returns is dropped.
            val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
            b_2.a(
                stateFlow,
                viewModel::install,
                viewModel::install,
                viewModel::delete,
                viewModel::openApp,
                viewModel::cancel,
                viewModel::navigateToPhotoViewer,
                viewModel::navigateToAppDescription,
                viewModel::navigateToWhatsNew,
                { launcher.launch(it) },
                viewModel::selectRating,
                viewModel::navigateToAllReviews,
                viewModel::navigateToAuthorApps,
                viewModel::processReactionClick,
                viewModel::navigateToEditReview,
                viewModel::navigateToApp,
                viewModel::navigateToSimilarApps,
                viewModel::buy,
            )
        }
    }
}
