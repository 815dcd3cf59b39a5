/*
 * Turns drops and moves on the body's free-placement layer into model commands. A move or resize
 * wraps the child's model and its new rectangle in a ChangeConstraintCommand. A drop of a new
 * component derives a numbered id from the body's current children and sets the component's type
 * string and default size according to its class. It then hands the model and the body to a
 * CreateCommand. The commands carry out the change, and this policy only fills them in.
 */
package jp.co.weltavo.laxide.editpolicies;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.weltavo.laxide.model.base.AbstractModel;
import jp.co.weltavo.laxide.model.base.BaseModel;
import jp.co.weltavo.laxide.model.base.LetsAjax2ColumnHeaderLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjax2ColumnLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxBodyModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxChartModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxCheckBoxModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxComboBoxModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxImageModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxLabelModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxLinkButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxPlainLayoutModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxRadioButtonModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxTextAreaModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxTextFieldModel;
import jp.co.weltavo.laxide.model.base.LetsAjaxTextModel;
import jp.co.weltavo.laxide.model.commands.ChangeConstraintCommand;
import jp.co.weltavo.laxide.model.commands.CreateCommand;
import jp.co.weltavo.laxide.model.extension.LetsAjaxDataTableModel;
import jp.co.weltavo.laxide.model.extension.YuiBasicAnimateModel;
import jp.co.weltavo.laxide.model.extension.YuiCalendarModel;
import jp.co.weltavo.laxide.model.js.LetsAjaxJSControlModel;
import jp.co.weltavo.laxide.model.js.YuiColorAnimateJSModel;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;

public class LetsAjaxXYLayoutEditPolicy extends XYLayoutEditPolicy {

    /** The number at the end of an id attribute such as ` id="Label2" `. */
    private static final Pattern ID_NUMBER = Pattern.compile("(\\d{1,9})\"\\s*$");

    /**
     * GEF calls this with the rectangle a child was moved or resized to. XYLayoutEditPolicy
     * supplies Rectangle constraints, which is why the cast holds.
     */
    @Override
    protected Command createChangeConstraintCommand(EditPart child,
            Object constraint) {

        ChangeConstraintCommand command = new ChangeConstraintCommand();
        command.setModel(child.getModel());
        command.setConstraint((Rectangle)constraint);

        return command;
    }


    @Override
    protected Command getCreateCommand(CreateRequest request) {
        CreateCommand command = new CreateCommand();
        
        // This is the rectangle at the drop point in layout coordinates. Its size, and for layouts
        // its position, are overwritten below before it is stored on the model.
        Rectangle constraint = (Rectangle) getConstraintFor(request);
        // The factory behind the request must create an AbstractModel subclass, which carries
        // setId, setType and setConstraint.
        AbstractModel model = (AbstractModel) request.getNewObject();

        // The host must be the body model. The number counts every child, whatever its type. For
        // example, a button dropped onto a body that already has two labels becomes Button3. It
        // also passes the number at the end of every child's id, so that no id repeats after a
        // deletion: with Label2 deleted from a body holding Label2 and Label3, the next label
        // becomes Label4.
        LetsAjaxBodyModel bodyModel = (LetsAjaxBodyModel) getHost().getModel();
        // The count starts one past the number of children and then rises above any larger
        // trailing number found. For example, one child whose id yields 7 from the pattern gives
        // max(2, 8) = 8.
        int count = bodyModel.getChildCount() + 1;
        for (Iterator iter = bodyModel.getChildren().iterator(); iter.hasNext();) {
            // Every child must be a BaseModel for this cast to hold. An id that does not match
            // leaves the count as it is.
            Matcher matcher = ID_NUMBER.matcher(((BaseModel) iter.next()).getId());
            if (matcher.find()) {
                count = Math.max(count, Integer.parseInt(matcher.group(1)) + 1);
            }
        }
        
        // The first matching class wins, so a subclass of a listed model must come before its
        // parent. Each branch sets an id made of a prefix plus the count, a type string and a
        // default size.
        if (model instanceof LetsAjaxLabelModel) {
            model.setId(new StringBuilder("Label").append(count).toString());
            model.setType("letsAjaxBody_label");
            constraint.height = 20;
            // A width of -1 makes XYLayout use the figure's preferred width, so labels and text
            // size themselves to their content.
            constraint.width = -1;
        } else if(model instanceof LetsAjaxTextModel) {
            model.setId(new StringBuilder("Text").append(count).toString());
            model.setType("letsAjaxBody_text");
            constraint.height = 20;
            constraint.width = -1;
        } else if(model instanceof LetsAjaxButtonModel) {
            model.setId(new StringBuilder("Button").append(count).toString());
            model.setType("letsAjaxBody_button");
            constraint.height = 20;
            // Fixed-size controls such as buttons get an explicit width, in pixels of the layer.
            constraint.width = 60;
        } else if(model instanceof LetsAjaxTextFieldModel) {
            model.setId(new StringBuilder("TextField").append(count).toString());
            model.setType("letsAjaxBody_textField");
            constraint.height = 20;
            constraint.width = 100;
        } else if(model instanceof LetsAjaxTextAreaModel) {
            model.setId(new StringBuilder("TextArea").append(count).toString());
            model.setType("letsAjaxBody_textArea");
            constraint.height = 50;
            constraint.width = 160;
        } else if(model instanceof LetsAjaxRadioButtonModel) {
            model.setId(new StringBuilder("RadioButton").append(count).toString());
            model.setType("letsAjaxBody_radioButton");
            constraint.height = 20;
            constraint.width = 100;
        } else if(model instanceof LetsAjaxCheckBoxModel) {
            model.setId(new StringBuilder("CheckBox").append(count).toString());
            model.setType("letsAjaxBody_checkBox");
            constraint.height = 20;
            constraint.width = 100;
        } else if(model instanceof LetsAjaxLinkButtonModel) {
            model.setId(new StringBuilder("LinkButton").append(count).toString());
            model.setType("letsAjaxBody_linkButton");
            constraint.height = 20;
            constraint.width = 60;
        } else if(model instanceof LetsAjaxComboBoxModel) {
            model.setId(new StringBuilder("ComboBox").append(count).toString());
            model.setType("letsAjaxBody_comboBox");
            constraint.height = 20;
            constraint.width = 100;
        } else if(model instanceof LetsAjaxImageModel){
            model.setId(new StringBuilder("Image").append(count).toString());
            model.setType("letsAjaxBody_image");
            constraint.height = 50;
            constraint.width = 60;
        } else if(model instanceof LetsAjaxDataTableModel){
        	model.setId(new StringBuilder("DataTable").append(count).toString());
        	model.setType("letsAjaxBody_dataTable");
        	constraint.height = 50;
        	constraint.width = 100;
        } else if(model instanceof LetsAjaxJSControlModel){
        	model.setId(new StringBuilder("JSControl").append(count).toString());
        	model.setType("letsAjaxJs_js_sampleFunction");
        	constraint.height = 50;
        	constraint.width = 60;
        } else if(model instanceof YuiCalendarModel){
        	model.setId(new StringBuilder("YuiCalendarJS").append(count).toString());
        	model.setType("letsAjaxJs_yuiCalendar");
        	constraint.height= 80;
        	constraint.width= 180;
        } else if(model instanceof YuiBasicAnimateModel){
        	model.setId(new StringBuilder("YuiAnimateJS").append(count).toString());
        	model.setType("letsAjaxJs_yuiAnimate");
        	constraint.height= 80;
        	constraint.width= 180;
        } else if(model instanceof YuiColorAnimateJSModel){
        	model.setId(new StringBuilder("YuiColorAnimateJS").append(count).toString());
        	model.setType("letsAjaxJs_js_yuiColorAnimate");
        	constraint.height= 80;
        	constraint.width= 180;
        } else if(model instanceof LetsAjaxChartModel){
        	// The chart and the layouts use their model class names as the id prefix. A chart
        	// dropped onto a body of four children whose ids carry no larger number becomes
        	// LetsAjaxChartModel5.
        	model.setId(new StringBuilder("LetsAjaxChartModel").append(count).toString());
        	model.setType("letsAjaxJs_chart");
        	constraint.height= 80;
        	constraint.width= 100;
        } else if(model instanceof LetsAjaxPlainLayoutModel){
        	model.setId(new StringBuilder("LetsAjaxPlainLayoutModel").append(count).toString());
        	model.setType("letsAjaxBody_Plain_Layout");
        	// The three page layouts ignore the drop point. Each is pinned at (10, 10) and sized
        	// 501 by 501, whatever rectangle the user drew.
        	constraint.height= 501;
        	constraint.width= 501;
        	constraint.x = 10;
        	constraint.y = 10;
        } else if(model instanceof LetsAjax2ColumnLayoutModel){
        	model.setId(new StringBuilder("LetsAjax2ColumnLayoutModel").append(count).toString());
        	model.setType("letsAjaxBody_2Column_Layout");
        	constraint.height= 501;
        	constraint.width= 501;
        	constraint.x = 10;
        	constraint.y = 10;
        } else if(model instanceof LetsAjax2ColumnHeaderLayoutModel){
        	model.setId(new StringBuilder("LetsAjax2ColumnHeaderLayoutModel").append(count).toString());
        	model.setType("letsAjaxBody_2Column_Header_Layout");
        	constraint.height= 501;
        	constraint.width= 501;
        	constraint.x = 10;
        	constraint.y = 10;
        }
        
        // A model of any other type reaches this line with the dropped rectangle unchanged and no
        // id or type set by this method.
        model.setConstraint(constraint);
        // getHost().getModel() is read again here, and it is the same body model used for the
        // count above.
        command.setLetsAjaxBodyModel(getHost().getModel());
        command.setAbstractModel(model);
        
        // The command is returned unexecuted. GEF runs it through the editor's command stack,
        // which provides the undo and redo that the context menu offers.
        return command;
    }

}
