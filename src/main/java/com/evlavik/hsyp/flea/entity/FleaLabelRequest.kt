/*
 * Sends one label-category code in param, beside the envelope's token, userid and version.
 */
package com.evlavik.hsyp.flea.entity

import java.io.Serializable

class FleaLabelRequest : BaseRequestEntity() {
    var param: FleaLabelRequestParam? = null

    /**
     * code String M 标签类别
     */
    class FleaLabelRequestParam : Serializable {
        var code: String? = null
    }
}
