package com.renleria.framework.network.dns

import com.google.gson.annotations.SerializedName

/** The JSON answer of a DNS-over-HTTPS query: its answer records, each with its address. */
class GoogleDnsBean {
    @SerializedName("Answer")
    var answerList: List<Answer>? = null

    class Answer {
        var data: String? = null
    }
}
