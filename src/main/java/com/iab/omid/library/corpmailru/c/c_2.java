/*
 * Builds the list of distinct root views behind the session ad views that pass f_2.c, in ascending
 * order of f_2.a, and hands each one to a callback. Each root is sent together with the delegate
 * given at construction. a(View) ignores its view and returns a fixed b_2.a(0, 0, 0, 0) result.
 */
package com.iab.omid.library.corpmailru.c;

import android.view.View;

import com.iab.omid.library.corpmailru.d.f_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

import org.json.JSONObject;

public class c_2 implements a_2 {

    private final a_2 a;

    public c_2(a_2 delegate) {
        this.a = delegate;
    }

    public ArrayList<View> a() {
        ArrayList<View> views = new ArrayList<View>();
        com.iab.omid.library.corpmailru.b.a_2 manager = com.iab.omid.library.corpmailru.b.a_2.a();

        if (manager != null) {
            Collection<com.iab.omid.library.corpmailru.adsession.a_2> sessions = manager.c();
            // Keyed by identity, so several ad views sharing one window root yield that root once;
            // capacity 3 + 2n leaves room for n sessions.
            IdentityHashMap<View, Object> dupsMap = new IdentityHashMap<View, Object>(3 + sessions.size() * 2);

            for (com.iab.omid.library.corpmailru.adsession.a_2 session : sessions) {
                View adView = session.d();
                if (adView != null && f_2.c(adView)) {
                    View root = adView.getRootView();
                    if (root != null) {
                        if (!dupsMap.containsKey(root)) {
                            dupsMap.put(root, root);
                            float z = f_2.a(root);
                            int i = 0;
                            // Insertion sort: a root goes before the first listed view with a
                            // strictly larger value, so equal values keep session order; e.g.
                            // values [1, 3] plus 2 gives [1, 2, 3].
                            for (int count = views.size(); i < count; i++) {
                                View view = views.get(i);
                                if (f_2.a(view) > z) {
                                    break;
                                }
                            }
                            views.add(i, root);
                        }
                    }
                }
            }
        }

        // Empty when the manager is null or no session qualifies.
        return views;
    }

    @Override
    public JSONObject a(View view) {
        return com.iab.omid.library.corpmailru.d.b_2.a(0, 0, 0, 0);
    }

    @Override
    public void a(View v, JSONObject viewObject, a_2.a_3 callback, boolean hasBgColor) {
        // The list is rebuilt on every call, so it reflects sessions as they stand now.
        ArrayList<View> views = a();
        for (View rootView : views) {
            callback.a(rootView, a, viewObject);
        }
    }
}
