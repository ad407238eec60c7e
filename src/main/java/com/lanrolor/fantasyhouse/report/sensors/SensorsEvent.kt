/*
 * Holds the event names and property keys passed to the Sensors Data SDK, grouped by event, along
 * with a few value constants. Each string is sent verbatim, so changing one changes what the
 * analytics backend receives. Several keys in different groups share the same text, such as
 * book_name, referer_page and is_saved, so one property name serves several events.
 */
package com.lanrolor.fantasyhouse.report.sensors

object SensorsEvent {
    const val EVENT_UPUSH = "upush"
    const val ATTR_UPUSH_IS_AWAKE = "is_awake"
    const val ATTR_UPUSH_LAST_ACTIVE_TIME = "last_active_time"
    const val ATTR_UPUSH_EXTRA_PARAMS = "extra_params"
    const val EVENT_GENDER = "Gender"
    const val ATTR_GENDER_TYPE = "gender_type"
    /**
     * Int gender codes: 1 for male, 2 for female and 0 for skipped. reportGender itself takes a
     * String, such as the PARAMS_GENDER_TYPE_ values at the end of this object.
     */
    const val SEX_MAN = 1
    const val SEX_WOMAN = 2
    const val SEX_JUMP = 0

    const val EVENT_ADVERTISING_EXPOSURE = "Advertising_Exposure"
    const val ATTR_ADVERTISING_EXPOSURE_AD_TYPE = "ad_type"
    const val ATTR_ADVERTISING_EXPOSURE_AD_TYPE_NAME = "ad_type_name"
    const val ATTR_ADVERTISING_EXPOSURE_ECPM  = "ecpm"

    const val EVENT_INSITE_SEARCH = "Insite_Search"
    const val ATTR_KEYWORD = "keyword"
    const val ATTR_FROM = "from"
    const val ATTR_RESULT_COUNT = "result_count"
    const val ATTR_PERFECT_MATCH_COUNT = "perfect_match_count"
    const val ATTR_COTAIN_MATCH_COUNT = "cotain_match_count"

    const val EVENT_BROWSE_BOOK = "browse_book"
    const val ATTR_REFERER_PAGE = "referer_page"
    const val ATTR_SOURCE_NUM = "source_num"
    const val ATTR_SOURCE_HOST = "source_host"
    const val ATTR_BOOK_NAME = "book_name"
    const val ATTR_BOOK_AUTHOR = "book_author"

    /**
     * Keys for the ExitBookContent body. reportExitBookContent tracks a JSONObject its caller has
     * already filled, so these keys are put by the caller, not by that method.
     */
    const val EVENT_EXITBOOKCONTENT = "ExitBookContent"
    const val ATTR_EXITBOOKCONTENT_BOOK_NAME = "book_name"
    const val ATTR_EXITBOOKCONTENT_BOOK_AUTHOR = "book_author"
    const val ATTR_EXITBOOKCONTENT_REFERER_PAGE = "referer_page"
    const val ATTR_EXITBOOKCONTENT_EXIT_CHAPTER = "exit_chapter"
    const val ATTR_EXITBOOKCONTENT_READ_CHAPTER_NUM = "read_chapter_num"
    const val ATTR_EXITBOOKCONTENT_READ_PAGE_NUM = "read_page_num"
    const val ATTR_EXITBOOKCONTENT_READ_DURATION = "read_duration"
    const val ATTR_EXITBOOKCONTENT_IS_SAVED = "is_saved"
    const val ATTR_EXITBOOKCONTENT_IS_NIGHT_MODE = "is_night_mode"
    const val ATTR_EXITBOOKCONTENT_EXIT_TYPE = "exit_type"
    const val ATTR_EXITBOOKCONTENT_SOURCE_NAME = "source_name"
    const val ATTR_EXITBOOKCONTENT_TRANS_RULE_VERSION = "trans_rule_version"

    /**
     * reportBookContent puts each of these sixteen keys, though book_tag is put as null and so
     * drops out of the sent event.
     */
    const val EVENT_ENTERBOOKCONTENT = "EnterBookContent"
    const val ATTR_ENTERBOOKCONTENT_REFERER_PAGE = "referer_page"
    const val ATTR_ENTERBOOKCONTENT_ENTRANCE = "entrance"
    const val ATTR_ENTERBOOKCONTENT_IS_SAVED = "is_saved"
    const val ATTR_ENTERBOOKCONTENT_CHANGE_TIMES = "change_times"
    const val ATTR_ENTERBOOKCONTENT_IS_LOAD_SUCCESS = "is_load_success"
    const val ATTR_ENTERBOOKCONTENT_IS_BY_PROXY = "is_by_proxy"
    const val ATTR_ENTERBOOKCONTENT_FAILED_REASON = "failed_reason"
    const val ATTR_ENTERBOOKCONTENT_EXTRA_FAILED_REASON = "extra_failed_reason"
    const val ATTR_ENTERBOOKCONTENT_BOOK_ID = "book_id"
    const val ATTR_ENTERBOOKCONTENT_BOOK_NAME = "book_name"
    const val ATTR_ENTERBOOKCONTENT_BOOK_AUTHOR = "book_author"
    const val ATTR_ENTERBOOKCONTENT_IS_COMPLETE = "is_complete"
    const val ATTR_ENTERBOOKCONTENT_SOURCE_NAME = "source_name"
    const val ATTR_ENTERBOOKCONTENT_BOOK_TAG = "book_tag"
    const val ATTR_ENTERBOOKCONTENT_IS_FIRST_LOAD = "is_first_load"
    const val ATTR_ENTERBOOKCONTENT_CATALOG_SUCCESS = "catalog_success"



    /**
     * Unprefixed keys with the same text as event-specific keys above, so a JSONObject built with
     * either constant gets the same property.
     */
    const val BOOK_NAME = "book_name"
    const val ENTRANCE = "entrance"
    const val IS_SAVED = "is_saved"
    const val BOOK_AUTHOR = "book_author"
    const val IS_NIGHT_MODE = "is_night_mode"
    const val BOOK_ID = "book_id"
    const val BOOK_TAG = "book_tag"
    const val IS_COMPLETE = "is_complete"


    /**
     * Keys for the ConfirmSearch event, whose name is defined further down as EVENT_CONFIRMSEARCH.
     */
    const val ATTR_CONFIRMSEARCH_KEYWORD = "keyword"
    const val ATTR_CONFIRMSEARCH_SEARCH_ENGINE = "search_engine"
    const val ATTR_CONFIRMSEARCH_IS_JALVABEX_SEARCH = "is_jalvabex_search"
    const val ATTR_CONFIRMSEARCH_IS_HISTORY = "is_history"
    const val ATTR_CONFIRMSEARCH_IS_HOT = "is_hot"
    const val ATTR_CONFIRMSEARCH_SEARCH_METHOD = "search_method"
    const val ATTR_CONFIRMSEARCH_HAS_RESULT = "has_result"



    const val SOURCE_NAME = "source_name"
    const val READ_DURATION = "read_duration"
    const val READ_CHAPTER_NUM = "read_chapter_num"
    const val READ_METHOD = "read_method"
    const val EXIT_CHAPTER = "exit_chapter"


    const val EVENT_CONFIRMSEARCH = "ConfirmSearch"

    const val AD_TYPE = "ad_type"
    const val AD_ID = "ad_id"
    const val AD_NAME = "ad_name"
    const val AD_POSITION = "ad_position"

    /**
     * String gender values that fit reportGender's parameter type: skipped, female channel and
     * male channel.
     */
    const val PARAMS_GENDER_TYPE_JUMP = "跳过"
    const val PARAMS_GENDER_TYPE_WOMEN = "女频"
    const val PARAMS_GENDER_TYPE_MAN = "男频"
}
