/*
 * Holds the title, content and SourceMsgEntity body that PushAlertDispatcher reads.
 */
package com.valmelio.driver.push

import com.valmelio.driver.data.entity.SourceMsgEntity

data class PushAlertEvent(val title:String, val content:String, val body: SourceMsgEntity)
