/*
 * Radio button edit part drawn as a plain label, showing a circle mark before the model's name.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.model.base.LetsAjaxRadioButtonModel;

import org.eclipse.draw2d.IFigure;

/**
 * ラジオボタンのEditPart。○と名前を表示する。
 */
public class LetsAjaxRadioButtonEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(null);
	}

	protected String getText() {
		return "○ " + ((LetsAjaxRadioButtonModel) getModel()).getName();
	}
}
