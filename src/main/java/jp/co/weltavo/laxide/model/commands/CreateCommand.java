/*
 * A GEF command that adds a model element to a body model as its child. The caller must supply
 * both models through the two setters before execute.
 */
package jp.co.weltavo.laxide.model.commands;

import jp.co.weltavo.laxide.model.base.AbstractModel;
import jp.co.weltavo.laxide.model.base.I_LetsAjaxLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxBodyModel;

import org.eclipse.gef.commands.Command;

/**
 * 配置コマンド
 */
public class CreateCommand extends Command {
    //  親モデル
    private LetsAjaxBodyModel contentsModel;
    //  対象モデル
    private AbstractModel targetModel;
    
    public void execute(){
        contentsModel.addChild(targetModel);
    }
    
    public void setLetsAjaxBodyModel(Object model){
        this.contentsModel = (LetsAjaxBodyModel)model;
    }
    
    public void setAbstractModel(Object model){
        this.targetModel = (AbstractModel)model;
    }
    
    /**
     * Undo removes the added child again, except for layout models, which are left in place.
     */
    public void undo(){
//        レイアウトモデルは配置しないのでUndoもしない
        if(targetModel instanceof I_LetsAjaxLayoutModel){
        } else {
            contentsModel.removeChild(this.targetModel);
        }
    }
}
