/*
 * Maps layout resource ids and root view tags to the binding classes of nine bound layouts, and
 * binding variable ids to their names. getLayoutId turns a root view's tag into the layout id that
 * getDataBinder switches on, so the two switches have to list the same layouts: a layout listed in
 * only one of them yields either 0 or a null binding. Both lookups fall back to a neutral value, 0
 * or null, rather than throwing.
 */
package android.databinding;

import android.view.View;

import at.bravalia.remotemouse.R;
import at.bravalia.remotemouse.databinding.ActivityMainBinding;
import at.bravalia.remotemouse.databinding.ActivitySearchBinding;
import at.bravalia.remotemouse.databinding.ActivityStubBinding;
import at.bravalia.remotemouse.databinding.ActivityTouchBinding;
import at.bravalia.remotemouse.databinding.FragmentConnectComputerBinding;
import at.bravalia.remotemouse.databinding.FragmentDisplayUrlBinding;
import at.bravalia.remotemouse.databinding.ViewDeviceBinding;
import at.bravalia.remotemouse.databinding.ViewDeviceEmptyBinding;
import at.bravalia.remotemouse.databinding.ViewDeviceHeaderBinding;

class DataBinderMapper {
	final static int TARGET_MIN_SDK = 16;

	public DataBinderMapper() {
	}

	/**
	 * Calls the static bind of the binding class that matches the layout id, handing on the view
	 * and the component unchanged.
	 */
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		switch(layoutId) {
			case R.layout.activity_main:
				return ActivityMainBinding.bind(view, bindingComponent);
			case R.layout.activity_search:
				return ActivitySearchBinding.bind(view, bindingComponent);
			case R.layout.activity_stub:
				return ActivityStubBinding.bind(view, bindingComponent);
			case R.layout.activity_touch:
				return ActivityTouchBinding.bind(view, bindingComponent);
			case R.layout.fragment_connect_computer:
				return FragmentConnectComputerBinding.bind(view, bindingComponent);
			case R.layout.fragment_display_url:
				return FragmentDisplayUrlBinding.bind(view, bindingComponent);
			case R.layout.view_device:
				return ViewDeviceBinding.bind(view, bindingComponent);
			case R.layout.view_device_empty:
				return ViewDeviceEmptyBinding.bind(view, bindingComponent);
			case R.layout.view_device_header:
				return ViewDeviceHeaderBinding.bind(view, bindingComponent);
		}
		// Reached for any id outside the nine cases, including the 0 that getLayoutId returns, so
		// callers receive null and must handle it.
		return null;
	}

	ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// No layout has a <merge> root, so none binds more than one view.
		return null;
	}

	int getLayoutId(String tag) {
		// This check has to come first, because a switch on a null String throws
		// NullPointerException.
		if (tag == null) {
			return 0;
		}
		switch(tag) {
			case "layout/activity_main_0":
				return R.layout.activity_main;
			case "layout/activity_search_0":
				return R.layout.activity_search;
			case "layout/activity_stub_0":
				return R.layout.activity_stub;
			case "layout/activity_touch_0":
				return R.layout.activity_touch;
			case "layout/fragment_connect_computer_0":
				return R.layout.fragment_connect_computer;
			case "layout/fragment_display_url_0":
				return R.layout.fragment_display_url;
			case "layout/view_device_0":
				return R.layout.view_device;
			case "layout/view_device_empty_0":
				return R.layout.view_device_empty;
			case "layout/view_device_header_0":
				return R.layout.view_device_header;
		}
		return 0;
	}

	/**
	 * Index 0 maps to "_all" and index 1 to "viewModel". An id below 0 or at or past the array
	 * length returns null instead of throwing ArrayIndexOutOfBoundsException; for example, id 2
	 * returns null.
	 */
	String convertBrIdToString(int id) {
		if (id < 0 || id >= InnerBrLookup.sKeys.length) {
			return null;
		}
		return InnerBrLookup.sKeys[id];
	}

	/**
	 * The array index is the variable id, so the order of the entries must not change.
	 */
	private static class InnerBrLookup {
		// Variable 1 is the view model of every layout.
		static String[] sKeys = new String[]{
			"_all",
			"viewModel"};
	}
}
