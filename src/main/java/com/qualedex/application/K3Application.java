package com.qualedex.application;

import android.content.Context;

import com.qualedex.application.store.DataManager;
import com.qualedex.application.store.FollowCache;
import com.qualedex.application.store.SearchHistoryStore;
import com.qualedex.application.store.UserManager;
import com.qualedex.component.app.LaraApplication;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The app's Application: holds the stores the screens share.
 */
public class K3Application extends LaraApplication {

    private static K3Application instance;

    private UserManager userManager;
    private FollowCache followCache;
    private DataManager dataManager;
    private SearchHistoryStore searchHistoryStore;

    static {
        // Every list's pull to refresh and load more need a header and a footer to run.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        userManager = new UserManager(this);
        followCache = new FollowCache();
        dataManager = new DataManager();
        searchHistoryStore = new SearchHistoryStore(this);
    }

    public static K3Application getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * The user's session: login state, the user, the pending third-party identity.
     */
    public UserManager getUserManager() {
        return userManager;
    }

    /**
     * Follow states changed in this run, by product id.
     */
    public FollowCache getFollowCache() {
        return followCache;
    }

    /**
     * Filter menus and product categories.
     */
    public DataManager getDataManager() {
        return dataManager;
    }

    public SearchHistoryStore getSearchHistoryStore() {
        return searchHistoryStore;
    }
}
