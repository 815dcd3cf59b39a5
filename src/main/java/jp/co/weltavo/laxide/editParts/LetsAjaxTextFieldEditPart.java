/*
 * Text field edit part in the white, left-aligned input box, showing the model's value.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.model.base.LetsAjaxTextFieldModel;

import org.eclipse.draw2d.IFigure;

/**
 * テキストフィールドのEditPart。値を入力欄の枠に表示する。
 */
public class LetsAjaxTextFieldEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createInputBox();
	}

	protected String getText() {
		return ((LetsAjaxTextFieldModel) getModel()).getValue();
	}
}
