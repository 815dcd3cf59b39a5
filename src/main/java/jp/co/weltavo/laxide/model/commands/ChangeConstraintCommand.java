/*
 * A GEF command that moves or resizes any model element by replacing its constraint rectangle, and
 * puts the earlier rectangle back on undo.
 */
package jp.co.weltavo.laxide.model.commands;

import jp.co.weltavo.laxide.model.base.AbstractModel;
import jp.co.weltavo.laxide.model.base.I_LetsAjaxLayoutModel;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

public class ChangeConstraintCommand extends Command {
//  対象モデルのAbstractModelクラスにする．このCommandは全モデルクラスに適用される
    private AbstractModel targetModel;   
//    新規制約
    private Rectangle constraint;
//    取り消し用制約
    private Rectangle oldConstraint;
    
    public void execute(){
        targetModel.setConstraint(constraint);
    }
    
    public void setConstraint(Rectangle rect){
        constraint = rect;
    }
    
    public void setModel(Object model){
        targetModel = (AbstractModel)model;
        // The previous constraint is captured here, not in execute, so setModel must run before
        // execute for undo to restore the rectangle the element had before the change.
        oldConstraint = targetModel.getConstraint();
    }
    
    public void undo(){
//        レイアウトモデルは配置、移動しないのでUndoもしない
        if(targetModel instanceof I_LetsAjaxLayoutModel){
        } else {
            targetModel.setConstraint(oldConstraint);
        }
    }
}
