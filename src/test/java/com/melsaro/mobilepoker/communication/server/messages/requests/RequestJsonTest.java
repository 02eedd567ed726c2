/*
 * Checks the JSON that request factories produce by comparing parsed Jackson trees, so key order
 * and spacing do not matter but every field and value must match.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsaro.mobilepoker.communication.server.MessageRequest;

import org.junit.Test;

public class RequestJsonTest {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private static void assertJson(String expected, MessageRequest request) throws Exception {
        assertEquals(MAPPER.readTree(expected), MAPPER.readTree(request.toJson()));
    }

    @Test
    public void bidAndFoldCarryTypeTableHandAndAmount() throws Exception {
        assertJson("{\"Type\":13,\"IdTable\":7,\"HandNumber\":3,\"Value\":250,\"IsFold\":false}",
                BidRequest.createBid(7, 3, 250L));
        // A fold sends the same Type as a bid, with Value 0 and IsFold true.
        assertJson("{\"Type\":13,\"IdTable\":7,\"HandNumber\":3,\"Value\":0,\"IsFold\":true}",
                BidRequest.createFold(7, 3));
    }

    @Test
    public void chatOverloadsTakeTheTableIdInTheirOwnPlaceAndSendOnlyTheirKind() throws Exception {
        assertJson("{\"Type\":16,\"IdTable\":7,\"Text\":\"hi\"}", ChatRequest.create("hi", 7));
        // The text overload takes the table id second and the emoticon overload takes it first;
        // each frame carries only its own Text or IdEmoticon field.
        assertJson("{\"Type\":16,\"IdTable\":7,\"IdEmoticon\":12}", ChatRequest.create(7, 12));
    }

    @Test
    public void tablesRequestSendsShowPrivateOnlyWhenGiven() throws Exception {
        assertJson("{\"Type\":5}", GetTablesRequest.create());
        assertJson("{\"Type\":5,\"ShowPrivate\":true}", GetTablesRequest.create(true));
    }
}
