/*
 * Edit part for the page body. It draws a layer with free x/y placement, takes its children
 * straight from the body model, and rebuilds the child edit parts whenever the model reports a
 * change to "_children". Building the figure also seeds an empty body with a plain layout, so the
 * canvas does not start blank.
 */
package jp.co.weltavo.laxide.editParts;

import java.beans.PropertyChangeEvent;
import java.util.List;

import jp.co.weltavo.laxide.editpolicies.LetsAjaxComponentEditPolicy;
import jp.co.weltavo.laxide.editpolicies.LetsAjaxXYLayoutEditPolicy;
import jp.co.weltavo.laxide.model.base.LetsAjaxBodyModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxPlainLayoutModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Layer;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.gef.EditPolicy;

public class LetsAjaxBodyEditPart extends EditPartWithListener {

    @Override
	protected IFigure createFigure() {

        // ここにFigureに対して設定する値を定義する
        Layer figure = new Layer();
        figure.setLayoutManager(new XYLayout());

        // 子要素が存在しない場合、すなわち本キャンバスに何も存在しない場合、Layout要素を付加する。
        List childList = ( (LetsAjaxBodyModel) getModel()).getChildren();
        // This runs while the figure is built, so the default layout is added to the model itself
        // and then appears through getModelChildren.
        if ( childList.size() == 0 ) {
            // Plain Layoutを付加する。
            LetsAjaxPlainLayoutModel plainLayoutModel = new LetsAjaxPlainLayoutModel();
            plainLayoutModel.setType("letsAjaxBody_Plain_Layout");
            ( (LetsAjaxBodyModel) getModel()).addChild(plainLayoutModel);
        }

        return figure;

    }


    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("_children")) {
            refreshChildren();
        }
    }


    @Override
	protected void createEditPolicies() {

        // The layout policy turns drops and moves on this layer into create and constraint
        // commands.
        installEditPolicy(EditPolicy.COMPONENT_ROLE,
                          new LetsAjaxComponentEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE,
                          new LetsAjaxXYLayoutEditPolicy());

    }

    @Override
	protected List getModelChildren() {
        return ( (LetsAjaxBodyModel) getModel()).getChildren();
    }

}
