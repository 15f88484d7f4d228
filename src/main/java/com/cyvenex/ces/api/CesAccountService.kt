package com.cyvenex.ces.api

import com.taldaro.ces.api.service.UserService

/**
 * CES user endpoints as the graph provides them; the paths are those of UserService.
 */
interface CesAccountService : UserService
