/*
 * Data table edit part drawn as a bordered white box, with a DataTable heading on the first line
 * and the model's name on the second.
 */
package jp.co.weltavo.laxide.editParts.extension;

import jp.co.weltavo.laxide.editParts.LetsAjaxComponentEditPart;
import jp.co.weltavo.laxide.model.extension.LetsAjaxDataTableModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;

/**
 * データテーブルのEditPart。名前を表の枠に表示する。
 */
public class LetsAjaxDataTableEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(ColorConstants.white);
	}

	protected String getText() {
		return "DataTable\n" + ((LetsAjaxDataTableModel) getModel()).getName();
	}
}
