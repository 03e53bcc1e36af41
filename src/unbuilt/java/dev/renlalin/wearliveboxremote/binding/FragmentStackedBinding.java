/*
 * Gives typed access to the widgets of the fragment_stacked layout so callers can reach them
 * without looking each one up by id. A concrete subclass passes the views to the constructor,
 * which keeps only the text views, image buttons and buttons as public final fields. The static
 * inflate methods build the layout through the data binding library and hand back the result as
 * this type. Binding the shared view model is left to the subclass through setViewModel.
 */
package dev.renlalin.wearliveboxremote.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dev.renlalin.wearliveboxremote.R;
import dev.renlalin.wearliveboxremote.ui.SharedViewModel;

public abstract class FragmentStackedBinding extends ViewDataBinding {

	/**
	 * These references are fixed once the constructor runs; callers read them directly instead of
	 * calling findViewById.
	 */
	public final AppCompatTextView textView1;
	public final AppCompatTextView textView2;
	public final AppCompatTextView textView3;
	public final AppCompatTextView textView4;
	public final AppCompatTextView textView5;
	public final AppCompatTextView textView6;
	public final AppCompatTextView textView7;
	public final AppCompatTextView textView8;
	public final AppCompatTextView textView9;
	public final AppCompatTextView textView10;
	public final AppCompatImageButton imageButton1;
	public final AppCompatImageButton imageButton2;
	public final AppCompatImageButton imageButton3;
	public final AppCompatImageButton imageButton4;
	public final AppCompatImageButton imageButton5;
	public final AppCompatImageButton imageButton6;
	public final AppCompatImageButton imageButton7;
	public final AppCompatButton button1;
	public final AppCompatImageButton imageButton8;
	public final AppCompatTextView textView11;
	public final AppCompatImageButton imageButton9;
	public final AppCompatImageButton imageButton10;
	public final AppCompatImageButton imageButton11;
	public final AppCompatImageButton imageButton12;
	public final AppCompatImageButton imageButton13;
	public final AppCompatButton button2;
	public final AppCompatImageButton imageButton14;
	public final AppCompatImageButton imageButton15;

	/**
	 * Declared here but not assigned anywhere in this class; setViewModel is abstract, so any
	 * assignment happens in a subclass.
	 */
	protected SharedViewModel viewModel;

	/**
	 * Only the AppCompatTextView, AppCompatImageButton and AppCompatButton arguments are copied
	 * into fields; container, col0, row0, constraintLayout, the Guideline arguments and
	 * image1/image2 are accepted so the signature matches the layout but are not kept.
	 */
	protected FragmentStackedBinding(Object _bindingComponent, View _root, int _localFieldCount,
									 ConstraintLayout container, AppCompatTextView textView1,
									 AppCompatTextView textView2, AppCompatTextView textView3,
									 AppCompatTextView textView4, AppCompatTextView textView5,
									 AppCompatTextView textView6, AppCompatTextView textView7,
									 AppCompatTextView textView8, AppCompatTextView textView9,
									 AppCompatTextView textView10, AppCompatImageButton imageButton1,
									 AppCompatImageButton imageButton2, AppCompatImageButton imageButton3,
									 AppCompatImageButton imageButton4, AppCompatImageButton imageButton5,
									 AppCompatImageButton imageButton6, AppCompatImageButton imageButton7,
									 AppCompatButton button1, AppCompatImageButton imageButton8,
									 AppCompatTextView textView11, AppCompatImageButton imageButton9,
									 AppCompatImageButton imageButton10, AppCompatImageButton imageButton11,
									 AppCompatImageButton imageButton12, AppCompatImageButton imageButton13,
									 AppCompatButton button2, AppCompatImageButton imageButton14,
									 AppCompatImageButton imageButton15, ConstraintLayout col0,
									 Guideline col1, Guideline col2, Guideline col3,
									 Guideline guideline4,
									 Guideline guideline5,
									 Guideline guideline6,
									 Guideline guideline7,
									 Guideline guideline8,
									 Guideline guideline9,
									 AppCompatImageView image1,
									 AppCompatImageView image2,
									 ConstraintLayout constraintLayout,
									 ConstraintLayout row0) {
		// The base class must be set up with the binding component, root view and observable field
		// count before the view fields are stored.
		super(_bindingComponent, _root, _localFieldCount);
		this.textView1 = textView1;
		this.textView2 = textView2;
		this.textView3 = textView3;
		this.textView4 = textView4;
		this.textView5 = textView5;
		this.textView6 = textView6;
		this.textView7 = textView7;
		this.textView8 = textView8;
		this.textView9 = textView9;
		this.textView10 = textView10;
		this.imageButton1 = imageButton1;
		this.imageButton2 = imageButton2;
		this.imageButton3 = imageButton3;
		this.imageButton4 = imageButton4;
		this.imageButton5 = imageButton5;
		this.imageButton6 = imageButton6;
		this.imageButton7 = imageButton7;
		this.button1 = button1;
		this.imageButton8 = imageButton8;
		this.textView11 = textView11;
		this.imageButton9 = imageButton9;
		this.imageButton10 = imageButton10;
		this.imageButton11 = imageButton11;
		this.imageButton12 = imageButton12;
		this.imageButton13 = imageButton13;
		this.button2 = button2;
		this.imageButton14 = imageButton14;
		this.imageButton15 = imageButton15;
	}

	/**
	 * A concrete subclass decides how a SharedViewModel, or null, is attached to the views.
	 */
	public abstract void setViewModel(@Nullable SharedViewModel viewModel);

	/**
	 * Uses the application-wide default binding component, so callers need not pass one.
	 */
	public static FragmentStackedBinding inflate(LayoutInflater inflater) {
		return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * @deprecated use {@link #inflate(LayoutInflater)} instead.
	 */
	@Deprecated
	public static FragmentStackedBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
		// A null parent with attachToParent false inflates the layout detached, and the caller
		// adds the root to a hierarchy. The cast assumes the library builds this layout's binding
		// as a FragmentStackedBinding subclass; any other type throws ClassCastException.
		return (FragmentStackedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_stacked, null, false, bindingComponent);
	}
}
