/*
 * Builds the app search screen in Jetpack Compose, plus a few standalone helpers. SearchScreen
 * gets its view model through a Hilt entry point and reads the Orbit state through a
 * StateSelector. It then picks one of four bodies: a progress indicator, an empty-result message,
 * history with paged apps, or the results list. SearchTextField forwards typing, submit, clear and
 * voice input to the view model, and side effects go to handleSearchSideEffect with the nav
 * controller and focus requester. The `focused` flag, set by the field's focus listener, decides
 * between the history and results bodies.
 */
package app.ui4

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.components.AppTextField
import app.components.ClearTextButton
import app.components.FailureDialog
import app.components.NetworkImage
import app.components.SearchFieldIcon
import app.models.AppCardModel
import app.models.SearchHistoryEntry
import app.search.ClearHistoryText
import app.search.SearchAppsViewModel
import app.search.SearchEntryPoint
import app.search.SearchResultsTitle
import app.search.SearchAppsState as SearchState
import app.search.SearchResetHandler
import app.search.SearchResultsList
import app.search.SearchSubmitHandler
import app.search.handleSearchSideEffect
import app.state.StateSelector
import app.state.select
import app.theme.LocalAppColors
import app.utils.clearFailure
import app.utils.coloredShadow
import app.utils.isLoading
import app.voice.VoiceSearchContract
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.emptyFlow
import org.json.JSONObject
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

/**
 * Shows one app as a row with a 32 dp icon and its name; clickable comes before padding, so the
 * vertical padding is part of the tap area.
 */
@Composable
fun AppCard(model: AppCardModel, modifier: Modifier = Modifier, onClick: () -> Unit) {
  Row(
    modifier = modifier
      .fillMaxWidth()
      .background(Color.Transparent)
      .clickable { onClick() }
      .padding(vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    NetworkImage(modifier = Modifier.size(32.dp), url = model.icon)
    Spacer(Modifier.width(16.dp))
    Text(text = model.name, style = MaterialTheme.typography.bodyLarge)
  }
}

/**
 * The default view model is built from the hosting Activity, so LocalContext must be an Activity;
 * initialQuery reaches the factory only when the view model is first created for this owner, since
 * viewModel() returns an existing instance otherwise.
 */
@Composable
fun SearchScreen(
  navController: NavController,
  initialQuery: String = "",
  viewModel: SearchAppsViewModel = viewModel(
    factory = SearchAppsViewModel.provideFactory(
      EntryPointAccessors.fromActivity(LocalContext.current as Activity, SearchEntryPoint::class.java)
        .searchViewModelFactory(),
      initialQuery,
    ),
  ),
) {
  // Voice results go straight to the view model; the contract takes Unit as input, matching the
  // launch call in onVoiceSearch.
  val voiceSearchLauncher = rememberLauncherForActivityResult(VoiceSearchContract()) { result ->
    viewModel.onVoiceSearchResult(result)
  }
  val focusRequester = remember { FocusRequester() }
  val keyboardController = LocalSoftwareKeyboardController.current
  val focusManager = LocalFocusManager.current
  val state = viewModel.collectAsState()
  // Side effects are collected while the screen is composed and handed to handleSearchSideEffect
  // together with the nav controller and the focus requester.
  viewModel.collectSideEffect { sideEffect ->
    handleSearchSideEffect(sideEffect, navController, focusRequester)
  }
  // Each select on this StateSelector yields its own derived state from the current view model
  // state; the failure dialog shows whenever failure is non-null, and dismissing it calls
  // clearFailure.
  val screenState = StateSelector { state.value }
  val failure = screenState.select { it.failure }.value
  if (failure != null) {
    FailureDialog(failure = failure, onDismiss = viewModel::clearFailure)
  }
  // Starts true so the first composition treats the field as focused; onFocusChanged overwrites it
  // once focus events arrive.
  var focused by remember { mutableStateOf(true) }
  Column(
    modifier = Modifier
      .statusBarsPadding()
      .background(MaterialTheme.colorScheme.background)
      .fillMaxSize(),
  ) {
    val query by screenState.select { it.query }
    val loading by screenState.select { it.isLoading }
    val results by screenState.select { it.results }
    val history by screenState.select { it.history }
    // A null results flow becomes an empty flow, so apps is always a valid paging list with zero
    // items before any search.
    val apps = (results ?: emptyFlow()).collectAsLazyPagingItems()
    // The field spinner shows while either the view model or the paging source is loading; submit
    // clears focus first, which sets focused to false and moves the body away from the history
    // branch.
    SearchTextField(
      modifier = Modifier
        .focusRequester(focusRequester)
        .onFocusChanged { focused = it.isFocused },
      keyword = query,
      isLoading = loading || apps.isLoading(),
      onQueryChanged = { viewModel.onQueryChanged(it) },
      onSubmit = { submitted ->
        focusManager.clearFocus()
        SearchSubmitHandler(focusManager, viewModel)(submitted)
      },
      onClearText = {
        keyboardController?.hide()
        viewModel.clearQuery()
      },
      onVoiceSearch = { voiceSearchLauncher.launch(Unit) },
    )
    // Because && binds tighter than ||, the test reads (focused and paging loading and no history
    // and view-model loading) or (unfocused and paging loading); for example, an unfocused field
    // during a paging refresh shows the spinner even when history exists.
    val isFocused = focused
    // While the query is still loading and nothing else can be shown yet, a progress indicator is displayed
    if (isFocused && apps.isLoading() && history.isNullOrEmpty() && loading || !focused && apps.isLoading()) {
      Text(
        text = stringResource(2131886659),
        modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
        style = MaterialTheme.typography.titleMedium,
      )
      Box(modifier = Modifier.fillMaxSize()) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
      }
    } else if (
      apps.itemCount == 0 &&
      apps.loadState.append is LoadState.NotLoading &&
      apps.loadState.append.endOfPaginationReached &&
      apps.loadState.refresh is LoadState.NotLoading &&
      apps.loadState.prepend is LoadState.NotLoading &&
      (history.isNullOrEmpty() || !focused)
    ) {
      // Reached only when paging is idle in all three directions with the end reached and no
      // items, and either history is empty or the field is unfocused; with a blank query this
      // branch draws nothing.
      if (state.value.query.isNotBlank()) {
        Text(
          text = stringResource(2131886659),
          modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp),
          style = MaterialTheme.typography.titleMedium,
        )
        // The message quotes searchedQuery rather than the live query, so typing does not change
        // it; a null becomes an empty pair of guillemets.
        val lastQuery = state.value.searchedQuery ?: ""
        Text(
          text = buildAnnotatedString {
            // The sentence is three styled spans: secondary-colored lead text, the bold quoted
            // query, then secondary-colored trailing text; a space is added only after the lead.
            withStyle(SpanStyle(color = LocalAppColors.current.textSecondary)) {
              append(stringResource(2131886505))
            }
            append(" ")
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
              append("\u00ab" + lastQuery + "\u00bb")
            }
            withStyle(SpanStyle(color = LocalAppColors.current.textSecondary)) {
              append(stringResource(2131886506))
            }
          },
          modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
            .wrapContentSize(Alignment.Center),
          fontWeight = FontWeight.Medium,
          textAlign = TextAlign.Center,
          overflow = TextOverflow.Ellipsis,
          style = MaterialTheme.typography.bodyLarge,
        )
      }
    } else if (focused) {
      // With focus and neither the loading nor the empty-result case, history entries are listed
      // above the paged apps.
      Spacer(Modifier.height(20.dp))
      SearchHistoryList(
        screenState = screenState,
        apps = apps,
        onHistoryClick = { entry ->
          SearchSubmitHandler(viewModel, focusManager)(entry.text)
          focusManager.clearFocus()
        },
        onRemove = viewModel::removeSearchEntry,
        onAppClick = { app ->
          keyboardController?.hide()
          SearchResetHandler(keyboardController, viewModel, 0)(app)
        },
      )
      // The clear-history button appears only when history has at least one entry.
      if (!history.isNullOrEmpty()) {
        TextButton(
          onClick = viewModel::clearSearchHistory,
          modifier = Modifier.padding(horizontal = 12.dp),
        ) {
          ClearHistoryText()
        }
      }
      Spacer(Modifier.height(12.dp))
    } else {
      // Unfocused, with items present or loads pending, the paged results show under a title with
      // 16 dp side and 20 dp top and bottom padding.
      SearchResultsList(
        Modifier,
        { SearchResultsTitle() },
        PaddingValues(16.dp, 20.dp, 16.dp, 20.dp),
        apps,
        { app: AppCardModel ->
          keyboardController?.hide()
          SearchResetHandler(keyboardController, viewModel, 0)(app)
        },
      )
    }
  }
}

/**
 * Renders one history entry's text as a full-width tappable row; onRemove is whatever callback the
 * caller supplies, and SearchHistoryList passes its history-click handler here.
 */
@Composable
fun TitleText(entry: SearchHistoryEntry, onRemove: () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(Color.Transparent)
      .clickable { onRemove() }
      .padding(vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(text = entry.text, style = MaterialTheme.typography.bodyLarge)
  }
}

/**
 * History entries come first and paged apps follow in the same LazyColumn, so one scroll covers
 * both. Null paging placeholders are skipped, and reading apps[index] is what lets paging fetch
 * further pages as the list scrolls.
 */
@Composable
fun SearchHistoryList(
  screenState: StateSelector<SearchState>,
  modifier: Modifier = Modifier,
  apps: LazyPagingItems<AppCardModel>,
  onHistoryClick: (SearchHistoryEntry) -> Unit,
  onRemove: (SearchHistoryEntry) -> Unit,
  onAppClick: (AppCardModel) -> Unit,
) {
  val history by screenState.select { it.history }
  LazyColumn(
    modifier = modifier,
    contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
  ) {
    items(history.orEmpty()) { entry ->
      TitleText(entry) { onHistoryClick(entry) }
    }
    items(count = apps.itemCount) { index ->
      apps[index]?.let { app ->
        AppCard(app) { onAppClick(app) }
      }
    }
  }
}

/**
 * The field is controlled: it shows keyword and reports edits through onQueryChanged, so the
 * caller owns the text. The IME Search action submits the current keyword, and the leading icon
 * receives the loading flag, the text and the voice and query callbacks.
 */
@Composable
fun SearchTextField(
  modifier: Modifier,
  keyword: String,
  isLoading: Boolean,
  onQueryChanged: (String) -> Unit,
  onSubmit: (String) -> Unit,
  onClearText: () -> Unit,
  onVoiceSearch: () -> Unit,
) {
  // The outer box draws a faint colored shadow and a surface background with only the bottom
  // corners rounded; the caller's modifier, carrying the focus requester, goes on the inner field,
  // not the box.
  Box(
    modifier = Modifier
      .coloredShadow(Color(0xFF223166), 0.04f, 16.dp, 0.dp, 16.dp, 0.dp)
      .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
      .padding(bottom = 16.dp),
  ) {
    AppTextField(
      modifier = modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth(),
      keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
      keyboardActions = KeyboardActions(onSearch = { onSubmit(keyword) }),
      placeholder = stringResource(2131886657),
      value = keyword,
      onValueChange = onQueryChanged,
      leadingIcon = { SearchFieldIcon(isLoading, keyword, onVoiceSearch, onQueryChanged) },
      trailingIcon = { ClearTextButton(onClick = onClearText) },
    )
  }
}

/**
 * Builds an ExoPlayer media source for uri: an HLS source when the library infers HLS from the
 * uri, otherwise a progressive one. Both use a data source factory whose user agent holds the app
 * version name and the Android release.
 */
fun createMediaSource(context: Context, uri: Uri): MediaSource {
  // Stays "?" if the package lookup throws; a null versionName would be concatenated as the text
  // null.
  var version: String? = "?"
  try {
    val packageName = context.packageName
    version = context.packageManager.getPackageInfo(packageName, 0).versionName
  } catch (e: PackageManager.NameNotFoundException) {
    // the version stays "?"
  }
  val userAgent = "myTarget/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.19.1"
  val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
  // Util.inferContentType decides from the uri itself, for example an .m3u8 extension; every other
  // type, including unknown ones, goes to the progressive factory.
  if (Util.inferContentType(uri) == C.CONTENT_TYPE_HLS) {
    return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
  }
  return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
}

/**
 * Returns null when the key is absent or maps to JSON null; otherwise optString's result, which
 * turns numbers and booleans into their string form.
 */
fun optStringOrNull(name: String, obj: JSONObject): String? {
  return if (obj.isNull(name)) null else obj.optString(name)
}

/**
 * Maps alpha in 0..1 to 0..255 with rounding: 0.5 gives 127.5 + 0.5 = 128, 1.0 gives 255. Values
 * outside the range throw IllegalArgumentException without a message, while NaN fails both
 * comparisons and converts to 0.
 */
fun alphaToInt(alpha: Double): Int {
  if (alpha < 0.0 || alpha > 1.0) {
    throw IllegalArgumentException()
  }
  return (alpha * 255.0f + 0.5f).toInt()
}

/**
 * Joins pairs as key=value separated by &, with no encoding: [(a,1),(b,2)] gives a=1&b=2, and an
 * empty list gives an empty string.
 */
fun joinQueryParameters(parameters: ArrayList<Pair<String, String>>): String {
  return parameters.joinToString("&") { (key, value) -> "$key=$value" }
}

/**
 * Gets the input method service through the application context and asks it to hide input for the
 * field's window token.
 */
fun hideKeyboard(text: EditText) {
  val inputMethodManager = text.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  inputMethodManager.hideSoftInputFromWindow(text.windowToken, 0)
}

/**
 * Focus is requested first so the input method has a focused view to attach to before
 * showSoftInput is called.
 */
fun showKeyboard(text: EditText) {
  text.requestFocus()
  val inputMethodManager = text.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  inputMethodManager.showSoftInput(text, 2)
}

/**
 * Marks this node, merging its descendants, as a progress bar reporting value within 0..1 with
 * zero steps, meaning a continuous range; value is passed through without clamping.
 */
fun Modifier.progressSemantics(value: Float): Modifier {
  val range = 0.0f..1.0f
  return semantics(mergeDescendants = true) {
    progressBarRangeInfo = ProgressBarRangeInfo(value, range, 0)
  }
}

