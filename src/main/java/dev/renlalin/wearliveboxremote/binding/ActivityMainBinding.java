/*
 * Abstract data-binding holder for the main activity layout. It keeps final references to the
 * container, bottom navigation, content layout, drawer, navigation view and toolbar, and declares
 * setViewModel for the concrete binding to implement. The subclass resolves each view and passes
 * it up through the constructor, where it is stored once.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final BottomNavigationView bottomNavigation;

    public final ConstraintLayout contentLayout;

    public final DrawerLayout drawerLayout;

    public final NavigationView navigationView;

    public final Toolbar toolbar;

    /**
     * Last SharedViewModel given to setViewModel. It may be null, and the subclass reads it when
     * it applies bindings.
     */
    protected SharedViewModel mViewModel;

    /**
     * _localFieldCount sets how many observable fields the base class can track for this binding.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, BottomNavigationView bottomNavigation, ConstraintLayout contentLayout
        , DrawerLayout drawerLayout, NavigationView navigationView, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }
    public abstract void setViewModel(@Nullable SharedViewModel viewModel);

}
