package market.ruplay.store.views.news;

import app.repository.RemoteStorageHolder;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import news.ui.NewsState;

import newsstate.NewsLoadBlock;

import org.orbitmvi.orbit.Container;
import org.orbitmvi.orbit.ContainerHost;
import org.orbitmvi.orbit.viewmodel.ViewModelContainerKt;

public final class NewsViewModel extends ViewModel implements ContainerHost<NewsState, Object> {
    public final RemoteStorageHolder newsRepository;
    public final Container<NewsState, Object> state;

    public NewsViewModel(RemoteStorageHolder newsRepository) {
        this.newsRepository = newsRepository;
        // The state starts with no news and the flag set until NewsLoadBlock, passed to the
        // container as its onCreate, supplies the news.
        this.state = ViewModelContainerKt.container(this, new NewsState(CollectionsKt.emptyList(), true, null), (Function2) new NewsLoadBlock(this));
    }

    @Override
    public final Container<NewsState, Object> getContainer() {
        return this.state;
    }
}
