/*
 * A GEF command that replaces the text value of a label model and keeps the previous text so undo
 * can put it back.
 */
package jp.co.weltavo.laxide.model.commands;

import jp.co.weltavo.laxide.model.base.I_LetsAjaxLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxLabelModel;

import org.eclipse.gef.commands.Command;

/**
 * ダイレクト値編集コマンド
 */
public class DirectEditCommand extends Command {
//    対象モデル
    private LetsAjaxLabelModel targetModel;
//    新しい文字列
    private String newText;
//    元の文字列
    private String oldText;
    
    public void execute(){
        // Reading the old text here, not in setModel, captures the value as it is just before this
        // edit runs.
        oldText = targetModel.getValue();
        targetModel.setValue(newText);
    }
    
    public void setModel(Object model){
        targetModel = (LetsAjaxLabelModel)model;
    }
    
    public void setText(String text){
        newText = text;
    }
    
    public void undo(){
//        レイアウトモデルは編集しないのでUndoも行わない
        if(targetModel instanceof I_LetsAjaxLayoutModel){
        } else {
            targetModel.setValue(oldText);
        }
    }
}
