/*
 * Empty serializable class: no properties are declared, so instances carry nothing.
 */
package com.peltenia.ptphoto.data.model.bean

import java.io.Serializable

class TurntableRedEnvelopeTaskStatusDataBean : Serializable
