/*
 * Subclasses XmWebViewActivity and adds no members or behavior.
 */
package com.valmelio.driver.core.xmly

class XmNativeTitleWebViewActivity : XmWebViewActivity()
