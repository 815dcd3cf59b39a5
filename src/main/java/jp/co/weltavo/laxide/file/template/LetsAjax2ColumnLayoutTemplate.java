/*
 * Builds an HTML 4.01 page text with a side column and a contents column from a map of lists.
 * generate() interleaves fixed text pieces with the entries of six lists read by key: head tags,
 * script names, stylesheet names, body tags, side and contents. create() fixes the line separator
 * per instance through a static field that the TEXT_ initializers read.
 */
package jp.co.weltavo.laxide.file.template;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Generates an HTML page with a two-column (side and contents) layout.
 */
public class LetsAjax2ColumnLayoutTemplate
{


    protected static String nl;
    /**
     * Sets nl only for the duration of the constructor, then clears it; synchronized keeps
     * concurrent calls from mixing up separators.
     */
    public static synchronized LetsAjax2ColumnLayoutTemplate create(String lineSeparator)
    {
        nl = lineSeparator;
        LetsAjax2ColumnLayoutTemplate result = new LetsAjax2ColumnLayoutTemplate();
        nl = null;
        return result;
    } 

    /**
     * Evaluated first among the instance fields, so every TEXT_ constant after it sees the chosen
     * separator.
     */
    protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
    protected final String TEXT_1 = NL + "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01//EN\" \"http://www.w3.org/TR/html4/strict.dtd\">" + NL + NL + "<html lang=\"ja\">" + NL + "<head>" + NL + "  <meta http-equiv=\"Content-Type\" Content=\"text/html;charset=Shift_JIS\">";
    protected final String TEXT_2 = NL + "    ";
    protected final String TEXT_3 = NL + " " + NL + "  ";
    protected final String TEXT_4 = NL + "    <script type='text/javascript' src='";
    protected final String TEXT_5 = "'></script>";
    /**
     * Unlike the header layout, this fixed stylesheet link follows the script elements rather than
     * preceding them.
     */
    protected final String TEXT_6 = NL + "  " + NL + "  <link rel=\"stylesheet\" href=\"./css/LetsAjax2ColumnLayout.css\" type=\"text/css\">";
    protected final String TEXT_7 = NL + "    <link rel=\"stylesheet\" href=\"";
    protected final String TEXT_8 = "\" type=\"text/css\">";
    protected final String TEXT_9 = "  " + NL + "   " + NL + "</head>";
    protected final String TEXT_10 = NL + "    ";
    protected final String TEXT_11 = NL + "  <div id=\"wrapper\">" + NL + "    <div id=\"sideleft\">";
    protected final String TEXT_12 = NL + "         ";
    protected final String TEXT_13 = NL + "    </div>" + NL + "    <div id=\"contents\">";
    protected final String TEXT_14 = NL + "         ";
    protected final String TEXT_15 = NL + "    </div>" + NL + "  </div> " + NL + "</body>" + NL + "</html>";
    protected final String TEXT_16 = NL;

    public String generate(Object argument)
    {
        final StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TEXT_1);

	// With all six lists empty the output is TEXT_1, TEXT_3, TEXT_6, TEXT_9, TEXT_11, TEXT_13,
	// TEXT_15 and TEXT_16 joined; any absent key throws NullPointerException.
	List headList = (List)((Map)argument).get("headTagList");
	Iterator headIter = headList.iterator();
    while(headIter.hasNext( )) {  stringBuffer.append(TEXT_2);
    stringBuffer.append( headIter.next() );
     }  stringBuffer.append(TEXT_3);
    List scriptNameList = (List)((Map)argument).get("scriptNameList");
	Iterator scriptIter = scriptNameList.iterator();
    while(scriptIter.hasNext( )) {  stringBuffer.append(TEXT_4);
    stringBuffer.append( scriptIter.next() );
    stringBuffer.append(TEXT_5);
     }    stringBuffer.append(TEXT_6);
    List cssList = (List)((Map)argument).get("cssNameList");
	Iterator cssIter = cssList.iterator();
    while(cssIter.hasNext( )) {  stringBuffer.append(TEXT_7);
    stringBuffer.append( cssIter.next() );
    stringBuffer.append(TEXT_8);
     }  stringBuffer.append(TEXT_9);

    List bodyList = (List)((Map)argument).get("bodyTag");
	Iterator bodyIter = bodyList.iterator();
    while(bodyIter.hasNext( )) {  stringBuffer.append(TEXT_10);
    stringBuffer.append( bodyIter.next() );
     }  stringBuffer.append(TEXT_11);

    // Side entries each start on a new line with nine spaces of indent inside the sideleft div.
    List leftList = (List)((Map)argument).get("sideleft");
	Iterator leftIter = leftList.iterator();
    while(leftIter.hasNext( )) {  stringBuffer.append(TEXT_12);
    stringBuffer.append( leftIter.next() );
     }  stringBuffer.append(TEXT_13);

    List contentsList = (List)((Map)argument).get("contents");
	Iterator contentsIter = contentsList.iterator();
    while(contentsIter.hasNext( )) {  stringBuffer.append(TEXT_14);
    stringBuffer.append( contentsIter.next() );
     }  stringBuffer.append(TEXT_15);
    stringBuffer.append(TEXT_16);
    return stringBuffer.toString();
  }
}
