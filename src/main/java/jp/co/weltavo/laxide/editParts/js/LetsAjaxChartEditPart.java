/*
 * Chart edit part drawn as a bordered light gray box, with a Chart heading above the display
 * string that the model's getChartTypeString gives for its own chart type.
 */
package jp.co.weltavo.laxide.editParts.js;

import jp.co.weltavo.laxide.editParts.LetsAjaxComponentEditPart;
import jp.co.weltavo.laxide.model.base.LetsAjaxChartModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;

/**
 * チャートのEditPart。チャートタイプを枠に表示する。
 */
public class LetsAjaxChartEditPart extends LetsAjaxComponentEditPart {

	protected IFigure createFigure() {
		return createBox(ColorConstants.lightGray);
	}

	protected String getText() {
		LetsAjaxChartModel model = (LetsAjaxChartModel) getModel();
		return "Chart\n" + model.getChartTypeString(model.getChartType());
	}
}
