package market.ruplay.store.views.news;

import newsdata.NewsRepository;

import uistate.UiStateFlow;
import uistate.UiStateOwner;

import uistateflow.MutableUiStateFlow;

import androidx.lifecycle.ViewModel;

import uistatefactory.ViewModelStateFlows;

import appinfo.EmptyAppInfo;

import newsstate.NewsLoadBlock;
import newsstate.NewsState;

public final class NewsViewModel extends ViewModel implements UiStateOwner {
    public final NewsRepository newsRepository;
    public final MutableUiStateFlow state;

    public NewsViewModel(NewsRepository newsRepository) {
        this.newsRepository = newsRepository;
        // The state starts with EmptyAppInfo and the flag set until NewsLoadBlock, passed to the
        // state factory, supplies the news.
        this.state = ViewModelStateFlows.create$default(this, new NewsState(EmptyAppInfo.INSTANCE, true, null), new NewsLoadBlock(this, null), 2);
    }

    @Override
    public final UiStateFlow getState() {
        return this.state;
    }
}
