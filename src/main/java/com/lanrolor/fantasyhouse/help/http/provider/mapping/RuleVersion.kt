package com.lanrolor.fantasyhouse.help.http.provider.mapping

/**
 * One entry of /rule_v2/getRuleUrl: the rule type, its version and where to download it.
 */
data class RuleVersion(
    val type: Int = 0,
    val version: Long = 0,
    val rulesurl: String = ""
)
