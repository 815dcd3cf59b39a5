/*
 * A GEF command that removes a model element from the body model and adds it back on undo. Both
 * setters must be called before execute.
 */
package jp.co.weltavo.laxide.model.commands;

import jp.co.weltavo.laxide.model.base.AbstractModel;
import jp.co.weltavo.laxide.model.base.I_LetsAjaxLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxBodyModel;

import org.eclipse.gef.commands.Command;

/**
 * コンポーネントを削除するためのコマンドクラスです．
 */
public class DeleteCommand extends Command {
//  対象コンポーネント
    private AbstractModel targetModel;
//  ルートモデル
    private LetsAjaxBodyModel contentsModel;
    
    public void execute(){
        contentsModel.removeChild(targetModel);        
    }
    
    /**
     * Any argument that is not a LetsAjaxBodyModel is ignored, and the previous parent stays in
     * place, which is null if none was ever set.
     */
    public void setContentsModel(Object model){
        if(model instanceof LetsAjaxBodyModel){
            contentsModel = (LetsAjaxBodyModel)model;
        }
    }
    
    public void setLaxModel(Object model){
        targetModel = (AbstractModel)model;
    }
    
         
    public void undo(){
//        レイアウトモデルは削除しないので取り消しも行わない
        if(targetModel instanceof I_LetsAjaxLayoutModel){
        } else {
            contentsModel.addChild(targetModel);
        }
    }
}
