/*
 * Combo box edit part in the white, left-aligned input box, showing the model's default value
 * followed by a down mark.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.model.base.LetsAjaxComboBoxModel;

import org.eclipse.draw2d.IFigure;

/**
 * コンボボックスのEditPart。初期値と▼を入力欄の枠に表示する。
 */
public class LetsAjaxComboBoxEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createInputBox();
	}

	protected String getText() {
		return ((LetsAjaxComboBoxModel) getModel()).getDefaultValue() + " ▼";
	}
}
