/*
 * Binds a notifications screen rooted in a FrameLayout: an app bar with its own nested binding, a
 * NotificationsWidget and a SwipeRefreshLayout. bind finds the app bar first and wraps it with
 * WidgetAppbarV2Binding.bind, then looks up the widget and the refresh layout. It throws a
 * NullPointerException naming the first absent ID. The root is held both as rootView and as
 * container.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;
import ru.obretec.mobile.ebs.ui.notifications.widget.NotificationsWidget;

public final class FragmentNotificationsBinding implements ViewBinding {
    /**
     * Nested binding built from the appbar child, giving access to that child's own views through
     * this field.
     */
    public final WidgetAppbarV2Binding appbar;
    public final FrameLayout container;
    public final NotificationsWidget notificationsWidget;
    private final FrameLayout rootView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentNotificationsBinding(FrameLayout rootView, WidgetAppbarV2Binding appbar, FrameLayout container, NotificationsWidget notificationsWidget, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.container = container;
        this.notificationsWidget = notificationsWidget;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * WidgetAppbarV2Binding.bind runs before the other two lookups, so if it throws, that happens
     * before notificationsWidget or swipe_refresh_layout is checked.
     */
    public static FragmentNotificationsBinding bind(View rootView) {
        int id;
        View appbarView = ViewBindings.findChildViewById(rootView, R.id.appbar);
        if (appbarView != null) {
            WidgetAppbarV2Binding appbar = WidgetAppbarV2Binding.bind(appbarView);
            FrameLayout container = (FrameLayout) rootView;
            NotificationsWidget notificationsWidget = (NotificationsWidget) ViewBindings.findChildViewById(rootView, R.id.notificationsWidget);
            if (notificationsWidget != null) {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
                if (swipeRefreshLayout != null) {
                    // container is passed for both the root and container parameters, so the two
                    // fields share one object.
                    return new FragmentNotificationsBinding(container, appbar, container, notificationsWidget, swipeRefreshLayout);
                }
                id = R.id.swipe_refresh_layout;
            } else {
                id = R.id.notificationsWidget;
            }
        } else {
            id = R.id.appbar;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
