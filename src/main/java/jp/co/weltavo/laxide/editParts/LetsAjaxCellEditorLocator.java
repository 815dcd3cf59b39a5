/*
 * Positions an in-place cell editor exactly over the figure being edited, in the absolute
 * coordinates of the editor's control.
 */
package jp.co.weltavo.laxide.editParts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;

/**
 * ボディに配置したコンポーネントがダブルクリックされた時、当該コンポーネントの直接編集を可能にするためのクラス。
 *
 */
public class LetsAjaxCellEditorLocator implements CellEditorLocator {

	private IFigure figure;

	/**
	 *
	 * @param f ダブルクリックされたFigure
	 */
	public LetsAjaxCellEditorLocator(IFigure f) {
		this.figure = f;
	}

	/* (非 Javadoc)
	 * @see org.eclipse.gef.tools.CellEditorLocator#relocate(org.eclipse.jface.viewers.CellEditor)
	 */
	public void relocate(CellEditor celleditor) {
		// Figureの範囲を絶対座標にしてセルエディタをその上に重ねる
		Rectangle rect = figure.getBounds().getCopy();
		// translateToAbsolute changes the rectangle it is given, so it works on a copy to leave
		// the figure's own bounds untouched.
		figure.translateToAbsolute(rect);
		celleditor.getControl().setBounds(rect.x, rect.y, rect.width, rect.height);
	}

}
