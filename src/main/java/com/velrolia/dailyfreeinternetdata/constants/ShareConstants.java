package com.velrolia.dailyfreeinternetdata.constants;

public class ShareConstants {


    public static final String SHARE_PartTimeJob_title =
            " \uD83D\uDCA5 Part Time JOB  \uD83D\uDC90\n";
    public static final String SHARE_PartTimeJob =
            " \uD83D\uDCA5 Part Time JOB  \uD83D\uDC90\n" +
                    " \uD83D\uDCF2on your android mobile  \uD83D\uDC4D\n" +
                    " ⭐ earn daily unlimited Free data/-\n" +
                    " ⭐ No Registration Fees\n" +
                    " ⭐ No Hard Work\n" +
                    " ⭐ Govt. certified company\n" +
                    " ⭐ if you want to join\n" +
                    " \uD83C\uDF1FNeed only 10 MB data and 10min time to successfull registration\n" +
                    " ⭐ type \"MOBILE JOB\" and send it to my whatsapp.\n" +

                    " * \uD83D\uDC49OPEN PLAY STORE*\n" +
                    "*_ \uD83D\uDC49INSTALL ( Daily Free data ) Money free _*\n" +
                    "*_ \uD83D\uDC49SIGN UP WITH Daily Free Data_*\n" +
                    "*_ \uD83D\uDC49 REFER ID: %s\n" +
                    " \uD83D\uDCE1App Link \uD83D\uDC47\n" + "https://play.google.com/store/apps/details?id=com.velrolia.dailyfreeinternetdata&hl=en";

    public static final String SHARE_PartTimeJobHome_title =
            "PART TIME JOB FOR HOME WITHOUT INVESTMENT FREE FREE FREE: ✅\n";
    public static final String SHARE_PartTimeJobHome =
            "PART TIME JOB FOR HOME WITHOUT INVESTMENT FREE FREE FREE: ✅\n" +
                    "*_ \uD83C\uDF39DIGITAL INDIA  \uD83C\uDF39_* " +

                    "*Cashless India \"NO REGISTRATION FEES\"_*\n" +
                    "*_\"NO JOINING FEE\"_*\n" +
                    "*_\"FREE JOINING\"_*\n" +
                    "*_Most important job for Facebook,&,what's App_*\n" +
                    "*_Earn 10000-50000/- monthly by working 2-4 hours per day._*\n" +
                    "*_Its Government Registered company,contact me on WhatsApp i'll provide u all legal documents._*\n" +

                    "* \uD83D\uDC49OPEN PLAY STORE*\n" +
                    "*_ \uD83D\uDC49INSTALL ( Daily Free Data App ) Money free _*\n" +
                    "*_ \uD83D\uDC49SIGN UP WITH Daily Free Data App_*\n" +
                    "*_ \uD83D\uDC49 REFER ID:%s\n" +
                    "*_ \uD83D\uDC49INSTALL 3-4 APPS IN THE Free Daily Data_*" +
                    "(must complete chellange) after I added training group. ✅\n" +

                    "\uD83D\uDCE1App Link \uD83D\uDC47\n" + "https://play.google.com/store/apps/details?id=com.velrolia.dailyfreeinternetdata&hl=en";

    public static final String SHARE_DigitalIndiaOffer_title =
            "\uD83D\uDCB0DIGITAL INDIA JOB OFFER\n";
    public static final String SHARE_DigitalIndiaOffer =
            "\uD83D\uDCB0DIGITAL INDIA JOB OFFER\n" +
                    " \uD83C\uDF00 No investment\n" +
                    " \uD83C\uDF00 No Registration fees\n" +
                    " \uD83C\uDF00 Boys & girls both are join (Students,House wife,retired/working person,unemployed youths)\n" +
                    " \uD83C\uDF00 Only 2 hours work\n" +
                    " \uD83C\uDF00 Earn unlimited free data - daily\n" +
                    " \uD83D\uDC49OPEN PLAY STORE*\n" +
                    " \uD83D\uDC49INSTALL ( Daily Free Data) Money free _*\n" +
                    " \uD83D\uDC49SIGN UP WITH Daily Free Data_*\n" +
                    " \uD83D\uDC49 REFER ID:%s\n" +
                    " \uD83D\uDC49INSTALL 3-4 APPS IN THE Daily Free Data_*(must complete chellange) after I added training group. ✅\n" +

                    "\n" +
                    " \uD83D\uDCE2 Interested candidates, .type join me\n" +
                    "\uD83D\uDCE1App Link \uD83D\uDC47\n" + "https://play.google.com/store/apps/details?id=com.velrolia.dailyfreeinternetdata&hl=en";

    public static final String SHARE_NokriChodo_title =
            " \uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\n";
    public static final String SHARE_NokriChodo =
            " \uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\uD83C\uDFE7\n" +

                    "नौकरी छो\u0921\u093cो और इस को पक\u0921\u093cो \n" +
                    "अब खुद का Business शुरू करो बिना पैसे लगाये\n" +



                    " कोई सोच रहा होगा ये 10₹, 20₹, 30₹ & 40रु।  से कब लखपति बनेंगे\n" +
                    " दोस्तों india की  मार्केटिंग कंपनी।।\n" +
                    "HLL आज भी 50पैसे की चिक शैम्पू बेचने में विश्वास रखती है। वो भी करोडो में कमाती है ,क्यों की बून्द बून्द से सागर बनता है।।\n" +

                    "\uD83D\uDD08\uD83D\uDD08\uD83D\uDD08\uD83D\uDD08\uD83D\uDD08\uD83D\uDD08\uD83D\uDD08\uD83D\uDD07\n" +

                    " वो भी Free मे ? ( No Joining Fees , No Hidden Charges , 100 Business)\n" +


                    " जी हां , LootLeja के साथ जूडीए और Joining Bonus हाथो हाथ पाइए ( Offer सीमित समय तक )\n" +

                    " इतना ही नही अगर आप LootLeja को अपने किसी दोस्त को Refer करते हो और वो भी कुछ Apps Install करता है तो आपको उससे भी Income होगी , और Aage वो भी किसी को रेफर करता है तो उससे भी इनकम होगी , वो भी 7 Levels तक\n" +
                    "दोस्तों पैसा कैसे कामना है।\n" +
                    "7 लेवल तक पैसा आता है आपको बस 1 लेवल मै जोइनिंग करना है।\n" +
                    "\uD83D\uDD35\uD83D\uDD35\uD83D\uDD35\uD83D\uDD35\uD83D\uDD35\uD83D\uDD35\uD83D\uDD35\uD83D\uDD35\n" +


                    "? मानो आप A हो ?\n" +
                    "A ने B को ज्वाइन किया A को 50%% पैसे मिले\n" +
                    "B ने C को ज्वाइन किया A को 10%% पैसे मिले\n" +
                    "C ने D को ज्वाइन किया A को 10%% पैसे मिले\n" +
                    "D ने E को ज्वाइन किया A को 10%% पैसे मिले\n" +
                    "E ने F को ज्वाइन किया A को 5%% पैसे मिले\n" +
                    "F ने G को ज्वाइन किया A को 5%% पैसे मिले\n" +


                    "?इसी तरह आपको 7 लेवल तक Income मिलती है बिना कुछ दिए आप लेवल 1 मै जितने चाहो उतने ज्वाइन कर सकते हो जितनी चाहो कमा सकते हो।\n" +
                    "??????????\n" +


                    "\uD83D\uDCE1App Link \uD83D\uDC47\n" + "https://play.google.com/store/apps/details?id=com.hindiapplications.lootleja&hl=en\n" +



                    "✅✅✅✅✅✅✅✅";



    public static final String SHARE_joLogChamp_title =
            "\uD83D\uDD37 \u200Bविशेष सूचना\u200B \uD83D\uDD37";


    public static final String SHARE_jologChamp =
            "\uD83D\uDD37 \u200Bविशेष सूचना\u200B \uD83D\uDD37" +
                    "\uD83D\uDD37\uD83D\uDD37\u200B\u200B*\n" +
                    "*\uD83C\uDF37जो लोग  Champcash\u200B जैसी*\n" +
                    "*\uD83C\uDF37कंपनी में top नही बन पाये*\n" +
                    "\uD83C\uDF37\n" +

                    "*\uD83C\uDF37वो लोग एक बार फिर से मौका न गवाये*\n" +
                    "*\uD83C\uDF37एक champcash  चैम्पकैश  है जिसकी*\n" +
                    "*\uD83C\uDF37joining full हो चुकी है*\n" +
                    "\uD83C\uDF37\n" +

                    "*\uD83C\uDF37परन्तु champcash जैसी ही एक कंपनी है*\n" +
                    "*\uD83C\uDF37 LootLeja - A Digital India App  जिसमे joining अभी*\n" +
                    "*\uD83C\uDF37शुरू हुई है*\n" +
                    "\uD83C\uDF37\n" +
                    "*\uD83C\uDF37क्यों न दोस्तों अपनी top जगह बनाई जाए*\n" +
                    "*\uD83C\uDF37 LootLeja - A Digital India App  मैं*\n\n" +

                    "*\uD83D\uDCE2 LootLeja - A Digital India App\uD83D\uDCE2\u200B \u200B\u200B*\n" +
                    "*\u200Bसिर्फ 100+ ही Download हुआ है |✅\u200B*\n\n" +

                    "*\u200B\u200B\uD83D\uDD37\uD83D\uDE0D \u200BSame As Champcash\u200B \uD83D\uDD37\uD83D\uDE0D\u200B\u200B*\n\n" +

                    "*\u200B\u200B\u200B\u200B⭕⭕⭕⭕WORLD'S FIRST AUTO INCOME PLAN⭕⭕⭕⭕\u200B\u200B\u200B\u200B*\n\n" +

                    "*\u200B\u200Bजो भी Auto income में चला जाएगा,,, उसके नीचे Automatically income ब\u0922\u093cने लगेगी | चाहे वो काम करे या ना करे ✅\u200B\u200B*\n\n" +

                    "*\u200B\u200B\uD83D\uDC49Auto income \uD83D\uDC48 Active✅ करने के लिए सिर्फ 50rs Earn करना है |\u200B\u200B*\n\n" +

                    "*\u200B\u200B\uD83D\uDD37उसके बाद अगर आपकी Joining बंद भी हो जाएगी.  तब भी आपको Earning मिलता रहेगा|\u200B आपको थोडा अजीब लग रहा होगा,लेकिन ये 100%% \u200Bसच \u200Bहै ✅\u200B*\n\n" +

                    "*\u200B\u200B\uD83D\uDD34 \u200Bये App अभी नई है जो लोग \u200BChampcash\u200B\uD83D\uDEABनहीं कर पाये या फिर ज्यादा Team \uD83D\uDC68\u200D\uD83D\uDC68\u200D\uD83D\uDC67 नही बना पाये वो लोग ✅ LootLeja - A Digital India App\u200B✅ \uD83D\uDE0D\uD83D\uDC4DJoin कर ले और अभी से अपना \uD83D\uDC68\u200D\uD83D\uDC68\u200D\uD83D\uDC67Team\uD83D\uDC69\u200D\uD83D\uDC69\u200D\uD83D\uDC67\u200D\uD83D\uDC66 बनाना शुरू कर दे | आगे आप भी मालामाल हो जाओगे\u200B \uD83D\uDCB0\uD83D\uDCB5\u200B\u200B*\n\n" +

                    "*\u200B\u200B\uD83D\uDD35इसकी income 10 level तक होती हैं \uD83D\uDD35\u200B\u200B*\n\n" +

                    "*\u200B\u200B\uD83D\uDD34\uD83D\uDC47 \u200Bकैसे Join करें LootLeja - A Digital\u200B India App \uD83D\uDC47\uD83C\uDFFD\uD83D\uDD34\u200B\u200B*\n\n" +

                    "*1\u20E3 \u200BGoogle play sote से  LootLeja - A Digital India App को install कर ले\u200B*\n" +

                    "*\u200B2\u20E3 \u200Bअब App को open करो और Sign up पर click करके अपनी Details भर दें\u200B\u200B\u200B Details भरने के बाद  Referral ID - %s ✅ डाल कर Register करे |\u200B*\n" +

                    "3\u20E3\n" +
                    "\uD83D\uDCE2\uD83D\uDCE2 *\u200BRegistration करते ही आपको एक Audio सुनाई देगी उसको ध्यान से सुनिए और उसको follow कीजिये\u200B \uD83D\uDCE2\uD83D\uDCE2\u200B\u200B*\n" +
                    "*\u200B\u200B4\u20E3 \u200Bअब जो Apps दिखाई दे रही हैं उनको एक-एक करके Install करें और साथ - साथ 1से 2 mins open भी करें तब आपकी ID Acitvate✅ हो जाएगी\u200B\u200B\u200B |\u200B* GB\n\n" +

                    "*\u200B\uD83D\uDCB0Payment Option\uD83D\uDCB0\u200B*\n" +
                    "*\u200B\uD83D\uDC49Bank Account , PAYTM \u200B \uD83D\uDCB0✅\u200B\uD83D\uDC48\u200B*\n\n" +

                    "*\u200B\uD83D\uDCE1App Link \uD83D\uDC47*\n" +
                    "%s\n\n" +

                    "*\u200B\u200B⛳Referral ID - %s \n" +
                    " \u200B✅\u200B*\u200BJoining bounus 20rs\uD83D\uDCB2\u200B*\n" +
                    "*\u200B\u200B\u200B⛳⛳⛳Jay Bharat⛳⛳⛳\u200B\u200B*\n" +
                    "*\u200B\u200B\u200B⛳⛳⛳Jay Hind⛳⛳⛳\u200B\u200B*\n" +
                    " \uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47\uD83D\uDC47";



    public static final String SHARE_AiyeJante_title =
            "\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\n";
    public static final String SHARE_AiyeJante =
            "\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\uD83D\uDD1C\n" +
                    "आईए जानते है आप अपना $1.00 का Bonus कैसे प्राप्त कर सकते है और Unlimited Income के लिए कैसे Eligible हो सकते है ? ?\n" +
                    " \u27641. LootLeja को नीचे दिए हुए Link से Install करे \n" +
                    "\uD83D\uDC9B 2. LootLeja मे अपना Account बनाए.\n" +
                    " \uD83D\uDC9A3. Challenge को Complete कीजिए ( 8-10 Apps को Install करना है ओर 1-2 Minute तक Open भी करना है )\n" +
                    " \uD83D\uDC9C4. Challenge Complete होते ही आपके LootLeja Redeem मे Bonus की Income आप देख सकोगे.\n" +
                    " \uD83D\uDDA45. अब Unlimited Income कमाने के लिए Invite & Earn Menu मे जाइए ओर अपने सभी दोस्तो को Whatsapp, Facebook के \u091c\u093cरिए Invite कीजिए\n" +
                    "\uD83D\uDCE1App Link \uD83D\uDC47\n" + "https://play.google.com/store/apps/details?id=com.hindiapplications.lootleja&hl=en\n" +
                    "\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36";


    public static final String SHARE_AiyeLootLeja_title =
            "✅✅✅✅✅✅✅✅\n";
    public static final String SHARE_AiyeLootLeja =
            "✅✅✅✅✅✅✅✅\n" +
                    "आईए जानते है आप LootLeja मे Unlimited Income कैसे कर सकते है ?\n" +
                    " \uD83D\uDCA51. अब Unlimited Income कमाने के लिए Invite & Earn Menu मे जाइए ओर अपने सभी दोस्तो को Whatsapp, Facebook के \u091c\u093cरिए Invite कीजिए\n" +
                    " \uD83C\uDF242. Ek Friend को Refer करने पर (उसका Challenge Complete होने पर , सभी Apps Install करवाने पर) $0.30 \u2013 $1.00 (Rs. 20 सें Rs.60 ) तक Income होगी.\n" +
                    " \uD83D\uDD253. इतना ही नहीं अगर आपका दोस्त भी किसी को Refer करता को उससे भी आपको Income होगी … और आगे भी … 7 लेवल तक आप कमा सकते है\n" +
                    " आप को बस 1महीने की दिल से  मेहनत करनी है। जितना ज्यादा टीम आप बना सकते हो बनाओ.\n" +
                    " आप खुद के डायरेक्ट मेंबर ज्यादा से ज्यादा जो\u095cो फिर देखो 10 रु में कितनी ता\u0958त है.\n" +
                    "\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\uD83D\uDD36\n" +
                    " एक बार फिर ये कैलकुलेशन देखो\n" +
                    "आप\n" +
                    " \u27641लेवल 10लोग. X₹20 = 200\n" +
                    " \uD83D\uDC992लेवल 100     X₹10 = 1000\n" +
                    " \uD83D\uDDA43लेवल 1000   X₹10= 10,000\n" +
                    " \uD83D\uDC9A4लेवल 10000 X₹10= 1लाख\n" +
                    " \uD83D\uDC995लेवल 1 लाख  X₹10= 10लाख\n" +
                    " \uD83D\uDC966लेवल 10,लाखX₹5= 50 लाख\n" +
                    " \uD83D\uDC9E7लेवल 1 करोडो X₹5= 5करो\u095c\n" +
                    " जितने ज्यादा खुद के डायरेक्ट जो\u095cोगे उतना जादा कमाओगे\n" +



                    " 10..20..30..100 कितने भी डायरेक्ट जो\u095c सकते हो\n" +
                    " मतलब आप ने 10 लोगों को लाया।।\n" +
                    " 10 ने और 10 लोगों को\n" +
                    " मतलब 100 लोगों को लाया\n" +
                    " 100 ने 1000 लोगो को लाया\n" +
                    " 1000 ने 10000 को\n" +
                    " 10000 ने लाख को\n" +
                    "\uD83D\uDCE1App Link \uD83D\uDC47\n" + "https://play.google.com/store/apps/details?id=com.hindiapplications.lootleja&hl=en\n" +
                    "\uD83D\uDED1\uD83D\uDED1\uD83D\uDED1\uD83D\uDED1\uD83D\uDED1\uD83D\uDED1\uD83D\uDED1\uD83D\uDED1";




    public static final String SHARE_KhushKhabri_title =
            "\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25" +
                    "खुशखबरी★खुशखबरी★?\n";
    public static final String SHARE_KhushKhabri =
            "\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25\uD83D\uDD25" +
                    "खुशखबरी★खुशखबरी★?\n" +
                    "??MAKE IN INDIA डिजीटल  INDIA में LootLeja का धमाका?\n" +

                    "\uD83C\uDF0D\uD83C\uDF0D\uD83C\uDF0D\uD83C\uDF0D\uD83C\uDF0D\uD83C\uDF0D\n" +

                    "?INCOME करो घर बैठे।\n" +
                    "Facebook, Whatsapp से आप UNLIMITED PERSON को JOIN करा सकते है।\n" +
                    "?टोटल जोइनिंग फ्री  JOINING\n" +
                    " नो टार्गेट\n" +
                    " नो इन्वेस्टमेंट\n" +
                    "☄☄☄☄☄☄\n" +
                    "?दुनिया की पहली कम्पनी जो जुडने वाले को भी 1$ (62₹) देती है।\n" +
                    "?\u095eिर सोचना क्या जल्दी\n" +
                    "?अपने Android Mobile के Google Play Store से LootLeja APP install करो।या इस लिंक पर CLICK करें।\n" +
                    "https://play.google.com/store/apps/details?id=com.hindiapplications.lootleja&hl=en\n" +

                    "?Registration करो\n" +
                    "●NAME● E-Mail ID●" +
                    " PASSWORD●DATE OF BIRTH ●MOBILE NO.\n" +
                    "?REFER ID %s डालो\n" +
                    "❄❄❄❄❄❄\n" +
                    "?अपना चैलेंज (2-3 apps Install कर 2-3 मिनट खोले रखना है)\n" +
                    "इतना करते ही आपकी ID INCOME के लिये ACTIVE हो जायेगी।\n" +
                    "\uD83C\uDF24\uD83C\uDF24\uD83C\uDF24\uD83C\uDF24\uD83C\uDF24\uD83C\uDF24";
}
