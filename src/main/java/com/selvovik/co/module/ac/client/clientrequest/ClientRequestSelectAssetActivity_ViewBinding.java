/*
 * Generated view binding that looks up the search field, asset list and no-data label by ID in
 * source and stores them in the activity's fields. It also routes clicks on submit, back and
 * search to onViewClicked. Each clickable view is kept in a field so unbind can later remove its
 * listener, and unbind may be called only once after construction.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ClientRequestSelectAssetActivity_ViewBinding<T extends ClientRequestSelectAssetActivity> implements Unbinder {

	protected T target;
	
	private View view;
	private View view1;
	private View view2;
	
	@UiThread
	public ClientRequestSelectAssetActivity_ViewBinding( final T target, View source ) {
		this.target = target;
		
		// findRequiredViewAsType fails when the ID is missing from the layout or the view has
		// another type, so a layout that drops one of these views breaks construction.
		target.etSelectAssets = Utils.findRequiredViewAsType( source , R.id.et_select_assets_search, "field 'etSelectAssets'", EditText.class );
		target.rvAssetSelectList = Utils.findRequiredViewAsType( source , R.id.rv_asset_select_list, "field 'rvAssetSelectList'", RecyclerView.class );
		target.tvNoData = Utils.findRequiredViewAsType( source , R.id.tv_no_data, "field 'tvNoData'", TextView.class );
		
		view = Utils.findRequiredView( source, R.id.btn_submit, "method 'onViewClicked'" );
		// DebouncingOnClickListener ignores clicks that follow one another too closely, so a fast
		// double tap on submit starts only one request.
		view.setOnClickListener( new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
			
		});
		
		view1 = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
		view1.setOnClickListener(new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
			
		});
		
		view2 = Utils.findRequiredView( source , R.id.iv_select_assets_search_btn, "method 'onViewClicked'" );
		view2.setOnClickListener( new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
			
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one sets target to null at its end.
		if( target == null ) {
			throw new IllegalStateException( "Bindings already cleared." );
		}
		
		target.etSelectAssets = null;
		target.rvAssetSelectList = null;
		target.tvNoData = null;
		
		view.setOnClickListener( null );
		view = null;
		
		view1.setOnClickListener( null );
		view1 = null;
		
		view2.setOnClickListener( null );
		view2 = null;
		
		this.target = null;
	}

}
