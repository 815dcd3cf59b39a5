/*
 * Text area edit part in the white, left-aligned input box, showing the model's value.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.model.base.LetsAjaxTextAreaModel;

import org.eclipse.draw2d.IFigure;

/**
 * テキストエリアのEditPart。値を入力欄の枠に表示する。
 */
public class LetsAjaxTextAreaEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createInputBox();
	}

	protected String getText() {
		return ((LetsAjaxTextAreaModel) getModel()).getValue();
	}
}
