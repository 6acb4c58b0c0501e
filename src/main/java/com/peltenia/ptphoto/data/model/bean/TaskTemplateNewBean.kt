package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

/**
 * 新任务配置的模板
 */
class TaskTemplateNewBean : Serializable
