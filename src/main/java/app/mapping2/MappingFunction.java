/*
 * Turns one showcase node into a list of parsed app entries, with the node type chosen by the id
 * fixed at construction: 0 is NodeListA, 1 is BannerShowcase, 2 is BannerScreenshotShowcase and
 * any other id is AppsSuperShowcase. Each ShowcaseApp in the node's apps list is passed to
 * AdChoicesParser.parse together with the current value of the data source's settings, and the
 * results are kept in source order. A null apps list yields the shared EmptyList instead of a new
 * list, except in case 1.
 */
package app.mapping2;

import app.collections2.CollectionsKt2;
import app.collections2.EmptyList;
import app.data.AppsSuperShowcase;
import app.data.BannerScreenshotShowcase;
import app.data.BannerShowcase;
import app.data.NodeListA;
import app.data.ShowcaseApp;
import app.parsing.AdChoicesParser;
import app.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class MappingFunction implements Function1 {
    /**
     * Picks the showcase type that invoke casts its argument to, so a node of another type makes
     * invoke throw ClassCastException.
     */
    public final int id;
    public final ShowcaseDataSource dataSource;

    public MappingFunction(ShowcaseDataSource showcaseDataSource, int i) {
        this.id = i;
        this.dataSource = showcaseDataSource;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                List list = ((NodeListA) obj).apps;
                if (list == null) {
                    return EmptyList.INSTANCE;
                }
                // The initial capacity comes from sizeOrDefault, with 10 as its default.
                ArrayList mapped = new ArrayList<>(CollectionsKt2.sizeOrDefault((Iterable) list, 10));
                for (ShowcaseApp app : (Iterable<ShowcaseApp>) list) {
                    // settings.get() is called again for every app, not once per invoke, so all
                    // apps see whatever value it returns at that moment.
                    mapped.add(AdChoicesParser.parse(app, this.dataSource.settings.get()));
                }
                return mapped;
            }
            case 1: {
                // This case makes no null check and iterates the apps list directly.
                Iterable apps = (Iterable) ((BannerShowcase) obj).apps;
                ArrayList mapped = new ArrayList<>(CollectionsKt2.sizeOrDefault(apps, 10));
                for (ShowcaseApp app : (Iterable<ShowcaseApp>) apps) {
                    mapped.add(AdChoicesParser.parse(app, this.dataSource.settings.get()));
                }
                return mapped;
            }
            case 2: {
                List list2 = ((BannerScreenshotShowcase) obj).apps;
                if (list2 == null) {
                    return EmptyList.INSTANCE;
                }
                ArrayList mapped = new ArrayList<>(CollectionsKt2.sizeOrDefault((Iterable) list2, 10));
                for (ShowcaseApp app : (Iterable<ShowcaseApp>) list2) {
                    mapped.add(AdChoicesParser.parse(app, this.dataSource.settings.get()));
                }
                return mapped;
            }
            // Every id other than 0, 1 and 2 lands here, including negative ids.
            default: {
                List list3 = ((AppsSuperShowcase) obj).apps;
                if (list3 == null) {
                    return EmptyList.INSTANCE;
                }
                ArrayList mapped = new ArrayList<>(CollectionsKt2.sizeOrDefault((Iterable) list3, 10));
                for (ShowcaseApp app : (Iterable<ShowcaseApp>) list3) {
                    mapped.add(AdChoicesParser.parse(app, this.dataSource.settings.get()));
                }
                return mapped;
            }
        }
    }
}
