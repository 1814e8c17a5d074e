/*
 * Generated view binding for the survey screen. It looks up eleven views by ID in source, stores
 * them in the activity's fields, and routes clicks on the phone-code label, the submit button and
 * the top-bar back button to onViewClicked. The three clickable views are kept in fields so unbind
 * can remove their listeners. unbind then sets every bound field and the target to null. The
 * binding must be built before the activity uses any bound field, and unbind may be called only
 * once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ClientRequestSocialSurveyActivity_ViewBinding<T extends ClientRequestSocialSurveyActivity> implements Unbinder {

	protected T target;
	
	private View view; 
	
	private View view1;
	
	private View view2;
	
	@UiThread
	public ClientRequestSocialSurveyActivity_ViewBinding( final T target, View source ) {
		this.target = target;
		
		// Each lookup fails when the ID is absent or the view has a different type, so every one
		// of these views must exist in the layout.
		target.editSurveyName = Utils.findRequiredViewAsType( source , R.id.edit_survey_name, "field 'editSurveyName'", EditText.class );
		target.downSelectSurveyType = Utils.findRequiredViewAsType( source , R.id.down_select_survey_type, "field 'downSelectSurveyType'", DownSelectEditor.class );
		target.editSurveyPhoneNumber = Utils.findRequiredViewAsType( source , R.id.edit_survey_phone_number, "field 'editSurveyPhoneNumber'", EditText.class );
		target.editEvaluation = Utils.findRequiredViewAsType( source , R.id.edit_evaluation, "field 'editEvaluation'", EditText.class );
		
		// The phone-code label is both a bound field and a click target. It is found once, cast
		// into tvSurveyPhoneCode and then given the listener, and the description string names
		// both uses for error messages.
		view = Utils.findRequiredView( source, R.id.tv_survey_phone_code, "field 'tvSurveyPhoneCode' and method 'onViewClicked'");
		target.tvSurveyPhoneCode = Utils.castView( view, R.id.tv_survey_phone_code, "field 'tvSurveyPhoneCode'", TextView.class );
		view.setOnClickListener( new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
			
		});
		
		target.editClientAttitube = Utils.findRequiredViewAsType( source , R.id.edit_client_attitube, "field 'editClientAttitube'", EditText.class );
		target.editRemark = Utils.findRequiredViewAsType( source , R.id.edit_remark, "field 'editRemark'", EditText.class );
		target.tvTopbarTitle = Utils.findRequiredViewAsType( source , R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class );
		target.tvNameTitle = Utils.findRequiredViewAsType( source , R.id.tv_name_title, "field 'tvNameTitle'", TextView.class );
		target.tvTypeTitle = Utils.findRequiredViewAsType( source , R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class );
		target.tvEvaluationTitle = Utils.findRequiredViewAsType( source , R.id.tv_evaluation_title, "field 'tvEvaluationTitle'", TextView.class );
		
		view1 = Utils.findRequiredView( source, R.id.btn_survey_submit, "method 'onViewClicked'" );
		// The debouncing listener ignores clicks that follow one another too quickly, so a rapid
		// double tap on submit does not post the survey twice.
		view1.setOnClickListener( new DebouncingOnClickListener() {
			
			@Override
			public void doClick(View view) {
				target.onViewClicked(view);
			}
			
		});
		
		view2 = Utils.findRequiredView( source , R.id.btn_topbar_left, "method 'onViewClicked'" );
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
		// Guards against a second unbind, because target is cleared at the end of the first one.
		if( target == null ) {
			throw new IllegalStateException( "Bindings already cleared." );
		}
		
		target.editSurveyName = null;
		target.downSelectSurveyType = null;
		target.editSurveyPhoneNumber = null;
		target.editEvaluation = null;
		target.tvSurveyPhoneCode = null;
		target.editClientAttitube = null;
		target.editRemark = null;
		target.tvTopbarTitle = null;
		target.tvNameTitle = null;
		target.tvTypeTitle = null;
		target.tvEvaluationTitle = null;
		
		// The listeners are removed too, because each one captures target and would otherwise keep
		// the activity reachable from its view.
		view.setOnClickListener( null );
		view = null;
		
		view1.setOnClickListener( null );
		view1 = null;
		
		view2.setOnClickListener( null );
		view2 = null;
		
		this.target = null;
	}

}
