/*
 * Check box edit part drawn as a plain label with no border or background, showing a box mark
 * before the model's name.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.model.base.LetsAjaxCheckBoxModel;

import org.eclipse.draw2d.IFigure;

/**
 * チェックボックスのEditPart。□と名前を表示する。
 */
public class LetsAjaxCheckBoxEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(null);
	}

	protected String getText() {
		return "□ " + ((LetsAjaxCheckBoxModel) getModel()).getName();
	}
}
