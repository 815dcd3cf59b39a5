/*
 * Shared base for placed parts. Component subclasses supply a Label from createBox or
 * createInputBox and a string from getText, and on any model property change refreshVisuals resets
 * that text and moves the figure to the model's constraint. Layout subclasses build their figure
 * with createLayoutFigure, which keeps the point set and makes it the shared factory's current
 * one. Layout parts cannot be selected and get no component edit policy.
 */
package jp.co.weltavo.laxide.editParts;

import java.beans.PropertyChangeEvent;

import jp.co.weltavo.laxide.editpolicies.LetsAjaxComponentEditPolicy;
import jp.co.weltavo.laxide.layout.AbstractLayoutPoints;
import jp.co.weltavo.laxide.layout.LetsAjaxLayoutPointFactory;
import jp.co.weltavo.laxide.model.base.AbstractModel;
import jp.co.weltavo.laxide.model.base.I_LetsAjaxLayoutModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.swt.graphics.Color;

/**
 * ボディに配置する部品(コンポーネントとレイアウト)のEditPartの基底クラス<br>
 * コンポーネントはモデルの値を表示するラベルを描き、モデルの制約の位置に置く。<br>
 * レイアウトは点集合の線を描き、点集合が示す位置(10～510)に留まる。
 */
public abstract class LetsAjaxComponentEditPart extends EditPartWithListener {

	/** レイアウトの点集合(レイアウト以外はnull) */
	private AbstractLayoutPoints layoutPoints;

	/**
	 * 枠付きのボックスを作る。
	 * @param background 背景色(nullなら枠も背景も描かない)
	 * @return ラベル
	 */
	protected Label createBox(Color background) {
		Label label = new Label();
		if (background != null) {
			label.setBorder(new LineBorder(ColorConstants.gray));
			label.setOpaque(true);
			label.setBackgroundColor(background);
		}
		return label;
	}

	/**
	 * 枠付きで左上寄せのボックスを作る(入力欄の形)。
	 */
	protected Label createInputBox() {
		Label label = createBox(ColorConstants.white);
		label.setLabelAlignment(PositionConstants.LEFT);
		return label;
	}

	/**
	 * レイアウトの線を描き、ボディが保持するレイアウトの点集合として設定する。
	 */
	protected IFigure createLayoutFigure(AbstractLayoutPoints points) {
		// Each layout figure created replaces the factory's current point set, so the factory
		// holds the last one created until a refresh sets it again.
		layoutPoints = points;
		LetsAjaxLayoutPointFactory.getInstance().setLayoutPoints(points);
		return points.getLayoutPolyLine();
	}

	/**
	 * 図に表示する文字列。レイアウトはnullを返す。
	 */
	protected String getText() {
		return null;
	}

	protected void createEditPolicies() {
		if (!isLayout()) {
			// Only components get the component role policy; layouts have none.
			installEditPolicy(EditPolicy.COMPONENT_ROLE, new LetsAjaxComponentEditPolicy());
		}
	}

	/**
	 * レイアウトは選択、移動、削除させない。
	 */
	public boolean isSelectable() {
		return !isLayout() && super.isSelectable();
	}

	/**
	 * パレットから置いたレイアウトを作成ツールが選択しても、ハンドルを出さない。
	 */
	public void setSelected(int value) {
		super.setSelected(isLayout() ? SELECTED_NONE : value);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Every property change triggers a full redraw, whatever the property.
		refreshVisuals();
	}

	protected void refreshVisuals() {
		if (isLayout()) {
			// Setting the point set at each refresh makes this layout current again, which the
			// editor's save relies on when it refreshes the body's children.
			LetsAjaxLayoutPointFactory.getInstance().setLayoutPoints(layoutPoints);
			// モデルの制約(ファイルから読むとx,yが無く0になる)に関わらず線の位置に置く
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), getFigure().getBounds().getCopy());
			return;
		}
		((Label) getFigure()).setText(getText());
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), ((AbstractModel) getModel()).getConstraint());
	}

	private boolean isLayout() {
		// Layouts are recognised by the I_LetsAjaxLayoutModel interface of the model, not by the
		// edit part class.
		return getModel() instanceof I_LetsAjaxLayoutModel;
	}
}
