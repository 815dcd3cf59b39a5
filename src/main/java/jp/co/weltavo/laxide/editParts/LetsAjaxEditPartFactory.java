/*
 * Maps each model object on the page to the edit part that draws and edits it, since GEF asks for
 * one whenever a model appears in the viewer. The checks run from top to bottom and the first
 * matching type wins, so a model class that extends another listed type must stay above it. The
 * chosen part gets the model attached before it is returned.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.editParts.extension.LetsAjaxDataTableEditPart;
import jp.co.weltavo.laxide.editParts.extension.YuiBasicAnimateJSEditPart;
import jp.co.weltavo.laxide.editParts.extension.YuiCalendarJSEditPart;
import jp.co.weltavo.laxide.editParts.js.LetsAjaxChartEditPart;
import jp.co.weltavo.laxide.editParts.js.LetsAjaxDataTableJSEditPart;
import jp.co.weltavo.laxide.editParts.js.LetsAjaxJSControlEditPart;
import jp.co.weltavo.laxide.editParts.js.YuiColorAnimateJSEditPart;
import jp.co.weltavo.laxide.model.base.LetsAjax2ColumnHeaderLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjax2ColumnLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxBodyModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxChartModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxCheckBoxModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxComboBoxModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxImageModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxLabelModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxLinkButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxPlainLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxRadioButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxTextAreaModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxTextFieldModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxTextModel;
import jp.co.weltavo.laxide.model.extension.LetsAjaxDataTableModel;
import jp.co.weltavo.laxide.model.extension.YuiBasicAnimateModel;
import jp.co.weltavo.laxide.model.extension.YuiCalendarModel;
import jp.co.weltavo.laxide.model.js.LetsAjaxDataTableJSModel;
import jp.co.weltavo.laxide.model.js.LetsAjaxJSControlModel;
import jp.co.weltavo.laxide.model.js.YuiColorAnimateJSModel;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class LetsAjaxEditPartFactory implements EditPartFactory {
	
    /**
     * コンポーネントを配置した際に呼び出される。
     * 各コンポーネント用のEditPartを返却する。
	 * 
	 * @return editpart
	 */
	public EditPart createEditPart(EditPart context, Object model) {
		
		// The model passed in must be one of the types tested below, and each branch assigns the
		// part that matches it.
		EditPart part = null;
		
		if ( model instanceof LetsAjaxBodyModel ){
			// 利用者がボディに対して直接配置する余地はない
			part = new LetsAjaxBodyEditPart();
		} else if ( model instanceof LetsAjaxLabelModel) {
			// For example, a LetsAjaxLabelModel skips the body branch, matches here, and comes
			// back as a LetsAjaxLabelEditPart that holds that label model.
			part = new LetsAjaxLabelEditPart();
		} else if ( model instanceof LetsAjaxTextModel) {
			part = new LetsAjaxTextEditPart();
		} else if ( model instanceof LetsAjaxButtonModel) {
			part = new LetsAjaxButtonEditPart();
		} else if ( model instanceof LetsAjaxTextFieldModel) {
			part = new LetsAjaxTextFieldEditPart();
		} else if ( model instanceof LetsAjaxDataTableModel){
			// Data tables come from the extension package but are tested among the basic form
			// controls, and only the order of the tests decides which branch applies.
			part = new LetsAjaxDataTableEditPart();
		} else if ( model instanceof LetsAjaxTextAreaModel){
			part = new LetsAjaxTextAreaEditPart();
		} else if ( model instanceof LetsAjaxComboBoxModel){
			part = new LetsAjaxComboBoxEditPart();
		} else if ( model instanceof LetsAjaxCheckBoxModel){
			part = new LetsAjaxCheckBoxEditPart();
		} else if ( model instanceof LetsAjaxRadioButtonModel){
			part = new LetsAjaxRadioButtonEditPart();
		} else if( model instanceof LetsAjaxLinkButtonModel) {
            part = new LetsAjaxLinkButtonEditPart();
        } else if( model instanceof LetsAjaxJSControlModel) {
            // The next six branches cover script-based components, whose edit parts come from the
            // js and extension packages.
            part = new LetsAjaxJSControlEditPart();
        } else if( model instanceof LetsAjaxDataTableJSModel) {
            part = new LetsAjaxDataTableJSEditPart();
        } else if( model instanceof LetsAjaxChartModel) {
            part = new LetsAjaxChartEditPart();
        } else if( model instanceof YuiCalendarModel){
        	part = new YuiCalendarJSEditPart();
        } else if( model instanceof YuiBasicAnimateModel){
        	part = new YuiBasicAnimateJSEditPart();
        } else if( model instanceof YuiColorAnimateJSModel){
        	part = new YuiColorAnimateJSEditPart();
        } else if( model instanceof LetsAjaxImageModel){
        	// Images and the three page layouts use edit parts from this same package.
        	part = new LetsAjaxImageEditPart();
        } else if(model instanceof LetsAjax2ColumnLayoutModel){
        	part = new LetsAjax2ColumnLayoutEditPart();
        } else if(model instanceof LetsAjaxPlainLayoutModel){
        	// The plain layout is the one LetsAjaxBodyEditPart adds to an empty body, so this
        	// branch is reached as soon as a new empty page is shown.
        	part = new LetsAjaxPlainLayoutEditPart();
        } else if(model instanceof LetsAjax2ColumnHeaderLayoutModel){
        	part = new LetsAjax2ColumnHeaderLayoutEditPart();
        }
	
		// Attaching the model here lets each edit part read it in createFigure and
		// getModelChildren, which GEF calls after this factory returns.
		part.setModel(model);
		return part;
	}
	
}
