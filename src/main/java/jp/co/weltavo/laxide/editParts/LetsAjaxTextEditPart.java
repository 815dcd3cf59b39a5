/*
 * Text edit part drawn as a plain label with no border or background, showing the model's value.
 */
package jp.co.weltavo.laxide.editParts;

import jp.co.weltavo.laxide.model.base.LetsAjaxTextModel;

import org.eclipse.draw2d.IFigure;

/**
 * テキストのEditPart。値を文字のまま表示する。
 */
public class LetsAjaxTextEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(null);
	}

	protected String getText() {
		return ((LetsAjaxTextModel) getModel()).getValue();
	}
}
