package jp.co.weltavo.laxide.model.js;

import jp.co.weltavo.laxide.model.base.BaseModel;

/**
 * JavaScriptコンポーネントのモデルの基底クラス
 */
public class JSBaseModel extends BaseModel {
}
