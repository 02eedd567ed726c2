/*
 * Every frame passes through one helper, and the result is cast to the class expected for its
 * Type, so a wrong mapping fails as a ClassCastException. The tests group frames by area: game
 * events and replays, profiles, lobby lists, live lobby updates, tournament information, remote
 * config and settings, payment gateways, shop and bonus lists, and table extras. Besides values,
 * they check which absent parts come back null, empty or as objects.
 */
package com.melsaro.mobilepoker.communication.server.messages.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.communication.server.MessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.DepositPaymentGatewayData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.LiveLobbyRingData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.RemoteConfigData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.data.WithdrawPaymentGatewayData;
import com.melsaro.mobilepoker.util.JsonUtil;

import org.junit.Test;

import java.util.ArrayList;

/**
 * Frames of each kind the client reads decode, by their "Type", into their class with the values
 * the handlers use. List payloads must be ArrayLists, because the handlers cast them.
 */
public class ResponseParsingTest {

    /**
     * Frames are written with single quotes to avoid escaping, so no value in them may hold an
     * apostrophe; a null result fails with the frame itself as the message.
     */
    private static MessageResponse parse(String frame) {
        MessageResponse response = JsonUtil.fromJson(frame.replace('\'', '"'), MessageResponse.class);
        assertNotNull(frame, response);
        return response;
    }

    @Test
    public void gameEventsKeepTheirOrderAndAReplayIsPlayedBackOnce() {
        // Type 1 carries a list of events; index 0 and 1 must come back in the frame's order, each
        // with its own field (IdPlayer on the first, Value on the second).
        ServerMessageResponse events = (ServerMessageResponse) parse(
                "{'Type':1,'Data':[{'MsgType':2001,'IdPlayer':7},{'MsgType':1003,'Value':500}]}");
        assertEquals(ResponseType.SERVER_MESSAGE, events.getResponseType());
        assertEquals(2001, events.getData().get(0).getMsgType());
        assertEquals(500, events.getData().get(1).getValue());

        // The replay nests the error code, hand number and an Events list inside Data; the second
        // event also holds one empty entry in each of its two lists.
        HandReplayData replay = ((HandReplayResponse) parse(
                "{'Type':18,'Data':{'Error':0,'HandNumber':42,'Events':[{'MsgType':9903},"
                + "{'MsgType':3,'JackPotWinnersTable':[{}],'EmoticensPackages':[{}]}]}}")).getData();
        assertEquals(42, replay.getHandNumber());
        // getNextEvent walks the events with a kept position: 9903 first, then the event with type
        // 3, then null once both are used; resetEventsPosition moves it back so 9903 comes again.
        assertEquals(9903, replay.getNextEvent().getMsgType());
        // Each step is played as a copy of the event, which keeps the event's lists.
        ServerMessageData played = new ServerMessageData(replay.getNextEvent());
        assertEquals(3, played.getMsgType());
        // The empty objects in the frame still count as entries, giving a size of 1 for each list.
        assertEquals(1, played.getJackpotWinners().size());
        assertEquals(1, played.getEmotikenPackages().size());
        assertNull(replay.getNextEvent());
        replay.resetEventsPosition();
        assertEquals(9903, replay.getNextEvent().getMsgType());
    }

    @Test
    public void profileCarriesItsPreferencesKeyedByPlayerId() {
        MemberProfileMessageData profile = ((MemberProfileResponse) parse("{'Type':2,'Data':{'Id':7,'Username':'ann',"
                + "'Status':2,'IsVerified':true,'Preferences':{'JumpToTable':true,'PlayerNotes':{'12':'tight'}}}}")).getData();
        assertEquals(7, profile.getId());
        assertTrue(profile.isVerified());
        assertTrue(profile.getPreferencesMessageData().isJumpToTable());
        // JSON object keys are strings, yet the notes map is read with the int 12, so its keys
        // decode as integers; the same holds for the colors keyed by 5.
        assertEquals("tight", profile.getPreferencesMessageData().getPlayerNotes().get(12));

        MemberProfilePreferencesResponse preferences = (MemberProfilePreferencesResponse) parse(
                "{'Type':3,'Data':{'AutoMuck':true,'PlayerColors':{'5':'#ff0000'}}}");
        assertTrue(preferences.getData().isAutoMuck());
        assertEquals("#ff0000", preferences.getData().getPlayerColors().get(5));
    }

    @Test
    public void lobbyListsDecodeIntoArrayListsOfSummaries() {
        TableSummariesResponse rings = (TableSummariesResponse) parse(
                "{'Type':6,'Data':[{'Id':3,'Name':'Oak','Blind':10,'Ext':{'Cap':400}}]}");
        // Cap sits in a nested Ext object in the frame, yet is read from the summary itself.
        assertTrue(rings.getData() instanceof ArrayList);
        assertEquals(400, rings.getData().get(0).getCap());

        // Types 7, 8 and 9 share one payload and decode into three response classes whose lists
        // hold the same summary class; the nested conditional picks the cast for each.
        for (String type : new String[]{"7", "8", "9"}) {
            MessageResponse response = parse("{'Type':" + type + ",'Data':[{'Id':9,'Type':1,'Currency':2,'ReBuyNbLimit':3}]}");
            TournamentSummaries summaries = type.equals("7") ? ((TournamentsSummariesResponse) response).getData().get(0)
                    : type.equals("8") ? ((SpinNGoSummariesResponse) response).getData().get(0)
                    : ((SitNGoSummariesResponse) response).getData().get(0);
            assertEquals(3, summaries.getReBuyNbLimit());
            // The frame has no blind levels, yet each summary still has a blind level object.
            assertNotNull(summaries.getBlindLevelData());
        }

        // Types 12 and 13 carry a single table or tournament, not a list.
        assertEquals(3, ((TableOpenResponse) parse("{'Type':12,'Data':{'Id':3,'Type':4}}")).getData().getId());
        assertEquals(9, ((TournamentOpenResponse) parse("{'Type':13,'Data':{'Id':9,'Type':2}}")).getData().getId());
    }

    @Test
    public void liveLobbyUpdatesCarryTheirTableOrTournament() {
        // The ring update holds a whole table summary under RingSummariesData next to its live
        // figures.
        LiveLobbyRingData ring = ((LiveLobbyRingResponse) parse("{'Type':17,'Data':{'IdTable':3,'IsNewTable':true,"
                + "'RingSummariesData':{'Id':3,'Name':'Oak'},'AveragePot':250,'NumberOfPlayersInWaitingList':2}}")).getData();
        assertTrue(ring.isNewTable());
        // IsRemoved is absent from the frame and reads as false.
        assertFalse(ring.isRemoved());
        assertEquals("Oak", ring.getRingSummariesData().getName());
        assertEquals(250, ring.getAveragePot());
        assertEquals(2, ring.getNumberOfPlayersInWaitingList());

        LiveLobbySelectedResponse selected = (LiveLobbySelectedResponse) parse(
                "{'Type':15,'Data':{'IdTable':3,'WaitingListName':['bob','eve']}}");
        // Waiting list names keep their order, so the second name is at index 1.
        assertEquals("eve", selected.getData().getWaitingListName().get(1));

        // Type 14 carries the tournament summary plus its own live figures, each read back
        // unchanged.
        LiveLobbyTournamentResponse tournament = (LiveLobbyTournamentResponse) parse("{'Type':14,'Data':{'IdTournament':9,"
                + "'IsNewTournament':true,'TournamentSummaries':{'Id':9},'BreakEndIn':90,'RebuyEndIn':30,'NbPlayersActive':5}}");
        assertTrue(tournament.getData().isNewTournament());
        assertEquals(90, tournament.getData().getBreakEndIn());
        assertEquals(30, tournament.getData().getRebuyEndIn());
        assertEquals(5, tournament.getData().getNbPlayersActive());

        // Type 16 wraps only the changed summary.
        TournamentSummaryUpdatedResponse updated = (TournamentSummaryUpdatedResponse) parse(
                "{'Type':16,'Data':{'TournamentSummaries':{'Id':9,'Name':'Sunday'}}}");
        assertEquals("Sunday", updated.getData().getTournamentSummaries().getName());
    }

    @Test
    public void tournamentInformationAndBlindStructureHoldTheirRows() {
        // PlayerDatas and PrizesDatas are lists of rows inside the information; the first row of
        // each is checked field by field.
        TournamentInformationData information = ((TournamentInformationResponse) parse("{'Type':11,'Data':{'IdTournament':9,"
                + "'TotalPrizePool':1000,'PlayerDatas':[{'IdPlayer':7,'IdTable':4,'NbChips':1500,'Bounty':20}],"
                + "'PrizesDatas':[{'Amount':600}]}}")).getData();
        assertEquals(1000, information.getTotalPrizePool());
        assertEquals(1500, information.getPlayerDatas().get(0).getNbChips());
        assertEquals(20, information.getPlayerDatas().get(0).getBounty());
        assertEquals(600, information.getPrizesDatas().get(0).getAmount());

        // Two empty objects still give two blind rows; this response exposes its data through
        // getBlindInformationData rather than getData.
        BlindInformationResponse blinds = (BlindInformationResponse) parse("{'Type':23,'Data':{'Blinds':[{},{}]}}");
        assertTrue(blinds.getBlindInformationData().getBlinds() instanceof ArrayList);
        assertEquals(2, blinds.getBlindInformationData().getBlinds().size());
    }

    @Test
    public void configResponsesNestTheirOwnTypedResponses() {
        // Each part of the remote config is a complete response with its own Type and Data,
        // decoded by the same Type rules as a top-level frame.
        RemoteConfigData config = ((RemoteConfigResponse) parse("{'Type':44,'Data':{"
                + "'ServerConfigResponse':{'Type':5,'Data':{'ServerURI':'ws://host','ServerPort':8080,'ServerPingInterval':30000}},"
                + "'SkinSettingsResponse':{'Type':27,'Data':{'ShowAbout':true,'LeaderboardLink':'l'}},"
                + "'AppUpdateResponse':{'Type':28,'Data':{'AppVersion':2010807,'Force':true,'Url':'u'}},"
                + "'DepositPaymentGatewayResponse':{'Type':25,'Data':[{}]}}}")).getData();
        assertEquals(8080, config.getServerConfig().getData().getServerPort());
        assertEquals(30000, config.getServerConfig().getData().getServerPingInterval());
        assertTrue(config.getSkinSettings().getData().showAbout);
        assertTrue(config.getAppUpdate().getData().isForce());
        assertEquals(1, config.getDeposit().getDepositGateways().size());
        // Parts missing from the frame come back in different forms: withdraw is null, skin colors
        // is an object whose data is null, and themes is an empty list, so each is checked in its
        // own way.
        assertNull(config.getWithdraw());
        assertNull(config.getSkinColors().getSkinColorsData());
        assertTrue(config.getThemes().getData().isEmpty());

        // Settings, Type 4, hold lists of themes and language codes that are read by index.
        SettingsData settings = ((SettingsResponse) parse("{'Type':4,'Data':{'ForceFirebase':true,'TimeToPlayFast':8,"
                + "'Themes':[{'Name':'dark','Enabled':true}],'Languages':['en','de']}}")).getSettingsData();
        assertTrue(settings.shouldForceFirebase());
        assertEquals(8, settings.getTimeToPlayFast());
        assertTrue(settings.getThemes().get(0).isEnabled());
        assertEquals("de", settings.getLanguages().get(1));

        // Type 38 reaches the skin settings through a skins info object rather than a nested
        // response.
        SkinsInfoResponse skins = (SkinsInfoResponse) parse("{'Type':38,'Data':{'SkinSettings':{'ShowCashier':true}}}");
        assertTrue(skins.getSkinsInfoData().getSkinSettingsData().showCashier);

        // Type 35 decodes straight into VersionLogsData, which is itself the response class; the
        // version name stays a string.
        assertEquals("2010806", ((VersionLogsData) parse("{'Type':35,'Data':[{'VersionName':'2010806'}]}"))
                .getData().get(0).getVersionName());
        assertEquals("dark", ((ThemesResponse) parse("{'Type':29,'Data':[{'Name':'dark','Promoted':true}]}"))
                .getData().get(0).getName());
        // Unlike the missing part in the remote config, an empty Data object here gives non-null
        // skin color data.
        assertNotNull(((SkinColorsResponse) parse("{'Type':39,'Data':{}}")).getSkinColorsData());
    }

    @Test
    public void gatewaysInfoHoldsADepositAndAWithdrawResponse() {
        // Gateways info holds two full nested responses, Types 25 and 26, each decoded into its
        // own list.
        GatewaysInfoResponse gateways = (GatewaysInfoResponse) parse("{'Type':37,'Data':{"
                + "'DepositResponse':{'Type':25,'Data':[{},{}]},'WithdrawResponse':{'Type':26,'Data':[{}]}}}");
        assertEquals(2, gateways.getGatewaysInfoData().getDepositResponse().getDepositGateways().size());
        assertEquals(1, gateways.getGatewaysInfoData().getWithdrawResponse().getWithdrawGateways().size());

        // On their own, Types 25 and 26 decode to the gateway data classes themselves, even with
        // an empty list.
        assertTrue(parse("{'Type':25,'Data':[]}") instanceof DepositPaymentGatewayData);
        assertTrue(parse("{'Type':26,'Data':[]}") instanceof WithdrawPaymentGatewayData);
    }

    @Test
    public void shopAndBonusListsDecodeIntoArrayLists() {
        CurrenciesInfoResponse currencies = (CurrenciesInfoResponse) parse("{'Type':22,'Data':[{'Id':2,'Symbol':'$','Decimals':2}]}");
        // Currencies, jackpot updates and casinos are checked to be ArrayLists; the other lists
        // here are read by index.
        assertTrue(currencies.getCurrenciesInfoList() instanceof ArrayList);
        assertEquals(2, currencies.getCurrenciesInfoList().get(0).getId());

        GiftResponse gifts = (GiftResponse) parse("{'Type':20,'Data':[{'Id':1,'Type':2,'AmountRemaining':50,'Progress':40}]}");
        assertEquals(50, gifts.getData().get(0).getAmountRemaining());

        RAFBonusesResponse bonuses = (RAFBonusesResponse) parse(
                "{'Type':21,'Data':[{'IdMember':8,'IsUnlocked':true,'ReferrerGift':{'Id':1,'AmountTotal':90}}]}");
        assertTrue(bonuses.getData().get(0).isUnlocked());
        assertEquals(90, bonuses.getData().get(0).getReferrerGift().getAmountTotal());

        TicketsResponse tickets = (TicketsResponse) parse("{'Type':24,'Data':[{'Id':4,'EmotikenValue':30}]}");
        assertEquals(30, tickets.getTickets().get(0).getEmotikenValue());

        JackpotsInfoResponse jackpots = (JackpotsInfoResponse) parse("{'Type':41,'Data':[{'Id':6,'PrizePool':7000}]}");
        assertEquals(7000, jackpots.getJackpotInfo().get(0).getPrizePool());
        JackpotsUpdateInfoResponse jackpotUpdates = (JackpotsUpdateInfoResponse) parse("{'Type':42,'Data':[{'Id':6,'PrizePool':7100}]}");
        assertTrue(jackpotUpdates.getJackpotsUpdateInfo() instanceof ArrayList);

        EmoticonsInfoResponse emoticons = (EmoticonsInfoResponse) parse(
                "{'Type':40,'Data':[{'Id':3,'IsText':true,'Text':'gg','SoundUrl':'s'}]}");
        assertTrue(emoticons.getEmoticonInfoList().get(0).isText());
        assertEquals("gg", emoticons.getEmoticonInfoList().get(0).getText());

        PlayerLevelStatusResponse level = (PlayerLevelStatusResponse) parse(
                "{'Type':31,'Data':{'PlayerId':7,'Level':3,'RewardPercentage':12.5}}");
        // 12.5 is exactly representable as a double, so a delta of 0 is enough.
        assertEquals(12.5, level.getPlayerLevelStatusData().getRewardPercentage(), 0);

        assertTrue(((CasinosInfoResponse) parse("{'Type':36,'Data':[{}]}")).getCasinoInfoList() instanceof ArrayList);
        // An empty Data object still yields a gift data object, not null.
        assertNotNull(((GiftUnlockedResponse) parse("{'Type':32,'Data':{}}")).getGiftData());
    }

    @Test
    public void tableExtrasDecodeIntoTheirData() {
        // Each of these frames carries a single object, except Type 10, which gives an ArrayList;
        // empty Data for Types 43 and 30 still yields non-null data.
        assertEquals("a.png", ((AvatarUploadResponse) parse("{'Type':19,'Data':{'AvatarFilename':'a.png'}}"))
                .getData().getAvatarFilename());
        MixVariantTableResponse variant = (MixVariantTableResponse) parse("{'Type':33,'Data':{'TableId':3,'Blind':20,'Limit':2}}");
        assertEquals(20, variant.getData().getBlind());
        assertEquals(3, ((MixTableDetailsResponse) parse("{'Type':34,'Data':{'TableId':3}}")).getData().getTableId());
        assertNotNull(((AntiBotQuestionsResponse) parse("{'Type':43,'Data':{}}")).getData());
        assertNotNull(((HandHistoryResponse) parse("{'Type':30,'Data':{}}")).getData());
        assertTrue(((TransactionsHistoryResponse) parse("{'Type':10,'Data':[{}]}")).getData() instanceof ArrayList);
    }
}
