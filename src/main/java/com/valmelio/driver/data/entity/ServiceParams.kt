/*
 * Holds the parameters of a customer service request as mutable String properties: customer name,
 * phone and notes, owning organisation and tags, optional car and certificate ids, order and
 * source numbers, and the request's nonce, timestamp, token and signature.
 */
package com.valmelio.driver.data.entity

/**
 * Every property starts as an empty string and is set one at a time; c_tags packs up to three tag
 * ids into one comma-separated string.
 */
class ServiceParams {
  /**客户姓名**/
  var c_name: String = ""

  /**手机号码**/
  var c_phone: String = ""

  /**备注**/
  var c_desc: String = ""

  /**默认：登陆用户的communityId**/
  var c_org: String = ""

  /**客户的所属标签，最多三个，然后分别是标签id，标签id，标签id，用逗号分割**/
  var c_tags: String = ""

  /**车辆id，传了就关联车辆**/
  var c_cf_car: String = ""

  /**资质id，传了就关联资质**/
  var c_cf_cert: String = ""

  /**资源来源**/
  var c_cf_sourse: String = ""

  /**订单编号(此购物下单编号)**/
  var c_cf_orderNumber: String = ""

  /**货源编号**/
  var c_cf_huoyNumber: String = ""

  /**送返电商单号(新建货源返回的number)**/
  var c_cf_number: String = ""

  /**履约之前传例如“推荐”状态，订单状态**/
  var c_cf_orderStatus: String = ""

  /**是否绑定财通(true：enable=1，false：enable=0)**/
  var c_cf_orderUnusual: String = ""

  /**业务员工号（购物下单人员）**/
  var c_cf_salesman: String = ""

  /**定金状态**/
  var c_cf_depositStatus: String = ""

  /**随机字符**/
  var nonce: String = ""

  /**时间戳**/
  var timestamp: String = ""

  /**APP登录状态下传token以及来源(android/ios)确保这个用户是司机端的客户**/
  var web_token: String = ""

  /**签名信息**/
  var signature: String = ""
}
