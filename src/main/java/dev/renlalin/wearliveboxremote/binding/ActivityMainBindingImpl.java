/*
 * Concrete main-activity binding that maps the inflated views, watches two LiveData values from
 * SharedViewModel and pushes them into BindingAdapters. Each state change sets bits in mDirtyFlags
 * under a lock and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed. The current fragment id drives the bottom
 * navigation, the toolbar and the drawer lock mode, and the banner state drives the container.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;
import dev.renlalin.wearliveboxremote.util.BindingAdapters;
import kotlin.Pair;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;



        sViewsWithIds = new SparseIntArray();
        // R.id.content_layout resolves to index 4, which fills contentLayout. The container field
        // itself comes from views[3].
        sViewsWithIds.put(R.id.content_layout, 4);
        sViewsWithIds.put(R.id.navigation_view, 5);
    }

    /**
     * Bit flags: 0x1 means the fragment-id LiveData changed, 0x2 the banner LiveData changed, 0x4
     * the view model was replaced, and 0x8 a full invalidate. The field starts at -1 so every bit
     * is set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityMainBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The count 2 reserves two LiveData registration slots, indices 0 and 1, which
        // onFieldChange and executeBindings use.
        super(component, root, 2
            , (android.widget.RelativeLayout) views[3]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) views[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) views[4]
            , (androidx.drawerlayout.widget.DrawerLayout) views[0]
            , (com.google.android.material.navigation.NavigationView) views[5]
            , (androidx.appcompat.widget.Toolbar) views[1]
        );

        this.container.setTag(null);
        this.bottomNavigation.setTag(null);
        this.drawerLayout.setTag(null);
        this.toolbar.setTag(null);

        setRootTag(root);
        // Forces a first full pass, so every view is bound even before any view model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because 0x8 alone already selects both refresh
            // paths through the masks 0xd and 0xe.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                // Slot 0 is the fragment-id LiveData and slot 1 the banner LiveData, as registered
                // in executeBindings.
                return onChangeViewModelCount((LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNavigation((LiveData<Pair<java.lang.Integer, java.lang.Boolean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCount(LiveData<java.lang.Integer> viewModelCount, int fieldId) {
        // A field id of 0 marks a change of the whole value. Returning true makes the base class
        // schedule a rebind, and only bit 0x1 is set, so just the fragment-id path reruns.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNavigation(LiveData<Pair<java.lang.Integer, java.lang.Boolean>> viewModelNavigation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 3 is the viewModel variable, the id setViewModel notifies.
        if (3 == variableId) {
            setViewModel((SharedViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable SharedViewModel viewModel) {
        // Setting bit 0x4 reruns both paths, so the LiveData registrations move to the new model,
        // or are dropped when it is null.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCount = 0;
        Pair<java.lang.Integer, java.lang.Boolean> viewModelNavigation = null;
        SharedViewModel viewModel = mViewModel;
        LiveData<java.lang.Integer> viewModelCountLiveData1 = null;
        LiveData<Pair<java.lang.Integer, java.lang.Boolean>> viewModelNavigationLiveData1 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 and 0x8, so this path runs when that LiveData changed, the model
            // changed or everything was invalidated. Example: a banner-only change gives flags
            // 0x2, and 0x2 & 0xd is 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCountLiveData1 = viewModel.getCurrentFragmentId();
                }
                // Passing null when there is no model removes the observer from the previous
                // LiveData.
                updateLiveDataRegistration(0, viewModelCountLiveData1);


                if (viewModelCountLiveData1 != null) {
                    // read viewModel.count.getValue()
                    viewModelCount = safeUnbox(viewModelCountLiveData1.getValue());
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.navigation
                    viewModelNavigationLiveData1 = viewModel.getBannerStateLiveData();
                }
                updateLiveDataRegistration(1, viewModelNavigationLiveData1);


                if (viewModelNavigationLiveData1 != null) {
                    // read viewModel.navigation.getValue()
                    viewModelNavigation = viewModelNavigationLiveData1.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or no posted value, viewModelNavigation stays null and is still
            // passed to the adapter.
            BindingAdapters.bindBannerVisibility(this.container, viewModelNavigation, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.bindNavigationVisibility(this.bottomNavigation, viewModelCount);
            BindingAdapters.bindDrawerLockMode(this.drawerLayout, viewModelCount);
            BindingAdapters.bindNavigationVisibility(this.toolbar, viewModelCount);
        }
    }
}
