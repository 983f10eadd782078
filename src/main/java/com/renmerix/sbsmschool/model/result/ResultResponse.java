package com.renmerix.sbsmschool.model.result;

/**
 * Reply type of getResult. No caller reads any part of it.
 */
public class ResultResponse {
}
