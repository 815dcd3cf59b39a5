/*
 * Button edit part drawn as a bordered, opaque label in the button color; its text is the model's
 * value, reset on any property change.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.model.base.LetsAjaxButtonModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;

/**
 * ボタンのEditPart。値をボタンの形の枠に表示する。
 */
public class LetsAjaxButtonEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(ColorConstants.button);
	}

	protected String getText() {
		return ((LetsAjaxButtonModel) getModel()).getValue();
	}
}
