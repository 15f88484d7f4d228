package com.taldaro.ces.api.request

/**
 * Body of the userAssignments/olb/query call; nothing in the app builds one yet, so it carries no
 * fields and is sent as an empty JSON object.
 */
class Assignment
