package com.valmelio.driver;

/**
 * Generated resource identifiers.
 */
public final class R2 {

  /**
   * Each constant is a compile-time constant, so the compiler copies its number into every class
   * that reads it. Editing a value here therefore has no effect on code compiled earlier until
   * that code is rebuilt too. Being constant expressions, these values may also appear as switch
   * case labels and annotation arguments.
   */
  public static final class id {
    /**
     * The trailing decimal comment must always equal the hex literal on its line. For example,
     * 0x2504 is 2*4096 + 5*256 + 4 = 9476. The comment is not checked by the compiler, so a value
     * edited in only one of the two places makes them disagree without any error.
     */
    public static final int ttdp_view_cancel1 = 0x2504; // 9476
    public static final int ttdp_view_draw_guide_hand = 0x2505; // 9477
    public static final int ttdp_view_flipper = 0x2506; // 9478
    public static final int ttdp_view_music_layout_box = 0x2507; // 9479
    public static final int ttdp_view_music_layout_icon = 0x2508; // 9480
    public static final int ttdp_view_music_layout_note = 0x2509; // 9481
    public static final int ttdp_view_pager = 0x250a; // 9482
    public static final int ttdp_watch_video = 0x250b; // 9483
    public static final int ttdp_word_layout = 0x250c; // 9484
    /**
     * In the sort, "ttdp_..." comes before "ttpd_..." because 'd' (0x64) is lower than 'p' (0x70).
     * This places the one "ttpd" name after all the "ttdp" names and before every "tv" name.
     */
    public static final int ttpd_author2_draw_mix_layout = 0x250d; // 9485
    /**
     * A bare prefix sorts before any longer name that starts with it. That is why "tv" (9486)
     * comes before "tv2See" (9487).
     */
    public static final int tv = 0x250e; // 9486
    /**
     * Digits are lower than uppercase letters in character code: '2' is 0x32 and 'A' is 0x41. So
     * "tv2..." names come before "tvA..." names.
     */
    public static final int tv2See = 0x250f; // 9487
    public static final int tv2Submit = 0x2510; // 9488
    public static final int tv2Top = 0x2511; // 9489
    public static final int tvAccountTag = 0x2512; // 9490
    public static final int tvAction01 = 0x2513; // 9491
    public static final int tvAction02 = 0x2514; // 9492
    public static final int tvAdd = 0x2515; // 9493
    public static final int tvAgentName = 0x2516; // 9494
    public static final int tvAgentNotice = 0x2517; // 9495
    public static final int tvBackResult = 0x2518; // 9496
    public static final int tvBannerContent1 = 0x2519; // 9497
    public static final int tvBannerContent2 = 0x251a; // 9498
    public static final int tvBannerTitle = 0x251b; // 9499
    public static final int tvBossName = 0x251c; // 9500
    public static final int tvButton = 0x251d; // 9501
    public static final int tvButtonContent = 0x251e; // 9502
    public static final int tvCacheSize = 0x251f; // 9503
    public static final int tvCall = 0x2520; // 9504
    public static final int tvCallPhone = 0x2521; // 9505
    public static final int tvCamera = 0x2522; // 9506
    public static final int tvCancel = 0x2523; // 9507
    public static final int tvCarType = 0x2524; // 9508
    public static final int tvCardLoad = 0x2525; // 9509
    public static final int tvCargoNum = 0x2526; // 9510
    public static final int tvChange = 0x2527; // 9511
    public static final int tvCheck = 0x2528; // 9512
    public static final int tvCollect = 0x2529; // 9513
    public static final int tvCommit = 0x252a; // 9514
    public static final int tvComplaintReason = 0x252b; // 9515
    public static final int tvConfirm = 0x252c; // 9516
    public static final int tvContact = 0x252d; // 9517
    public static final int tvContent = 0x252e; // 9518
    public static final int tvDelete = 0x252f; // 9519
    public static final int tvDepartureTime = 0x2530; // 9520
    public static final int tvDepositAmount = 0x2531; // 9521
    public static final int tvDistanceMsg = 0x2532; // 9522
    public static final int tvExpanse01 = 0x2533; // 9523
    public static final int tvExpanse02 = 0x2534; // 9524
    /**
     * This pair shows that the order is by raw character code, not case-insensitive. 'M' (0x4D) is
     * lower than 'l' (0x6C), so tvFaMsg (9525) comes before tvFalse (9526). A case-insensitive
     * sort would put them the other way round and shift both numbers.
     */
    public static final int tvFaMsg = 0x2535; // 9525
    public static final int tvFalse = 0x2536; // 9526
    public static final int tvFeeAmount = 0x2537; // 9527
    public static final int tvFinish01 = 0x2538; // 9528
    public static final int tvFinish02 = 0x2539; // 9529
    public static final int tvGoOn = 0x253a; // 9530
    public static final int tvHasPay = 0x253b; // 9531
    public static final int tvHistoryTag = 0x253c; // 9532
    public static final int tvInteriorNum = 0x253d; // 9533
    public static final int tvInteriorNumStr = 0x253e; // 9534
    public static final int tvMessage = 0x253f; // 9535
    public static final int tvMoney = 0x2540; // 9536
    public static final int tvMoneyTag = 0x2541; // 9537
    public static final int tvMoneyValue = 0x2542; // 9538
    public static final int tvMsgAmount = 0x2543; // 9539
    public static final int tvMsgStatus = 0x2544; // 9540
    public static final int tvName = 0x2545; // 9541
    public static final int tvNo = 0x2546; // 9542
    public static final int tvNotice = 0x2547; // 9543
    public static final int tvNotice1 = 0x2548; // 9544
    public static final int tvNotice2 = 0x2549; // 9545
    public static final int tvNotice3 = 0x254a; // 9546
    public static final int tvNoticeContent = 0x254b; // 9547
    public static final int tvNumber = 0x254c; // 9548
    public static final int tvOnlyFamiliar = 0x254d; // 9549
    public static final int tvPay = 0x254e; // 9550
    public static final int tvPayDay = 0x254f; // 9551
    public static final int tvPayMethod = 0x2550; // 9552
    public static final int tvPayType = 0x2551; // 9553
    public static final int tvPerformanceDeal = 0x2552; // 9554
    public static final int tvPerformanceManager = 0x2553; // 9555
    public static final int tvPerformanceMoney = 0x2554; // 9556
    public static final int tvPerformanceName = 0x2555; // 9557
    public static final int tvPerformanceNotice = 0x2556; // 9558
    public static final int tvPerformanceRule = 0x2557; // 9559
    public static final int tvPerformanceState = 0x2558; // 9560
    public static final int tvPhone = 0x2559; // 9561
    public static final int tvPhoneNum = 0x255a; // 9562
    public static final int tvPlateColor = 0x255b; // 9563
    public static final int tvPlatform = 0x255c; // 9564
    public static final int tvPointDistance = 0x255d; // 9565
    public static final int tvPriceUnit = 0x255e; // 9566
    public static final int tvQuit = 0x255f; // 9567
    public static final int tvReComplaint = 0x2560; // 9568
    public static final int tvReason = 0x2561; // 9569
    public static final int tvRefresh = 0x2562; // 9570
    public static final int tvRemark = 0x2563; // 9571
    public static final int tvRollback = 0x2564; // 9572
    public static final int tvRule = 0x2565; // 9573
    public static final int tvSaveImage = 0x2566; // 9574
    public static final int tvSetAgent = 0x2567; // 9575
    public static final int tvSetting = 0x2568; // 9576
    public static final int tvShowDialog = 0x2569; // 9577
    public static final int tvShowText = 0x256a; // 9578
    public static final int tvSinglePrice = 0x256b; // 9579
    public static final int tvSinglePriceUnit = 0x256c; // 9580
    public static final int tvSourceNum = 0x256d; // 9581
    public static final int tvStatus = 0x256e; // 9582
    public static final int tvStatusContent = 0x256f; // 9583
    public static final int tvStatusName = 0x2570; // 9584
    public static final int tvSubmit = 0x2571; // 9585
    public static final int tvSure = 0x2572; // 9586
    public static final int tvTag01 = 0x2573; // 9587
    public static final int tvTag02 = 0x2574; // 9588
    public static final int tvTextNum = 0x2575; // 9589
    public static final int tvTimer = 0x2576; // 9590
    public static final int tvTitle = 0x2577; // 9591
    public static final int tvTotal = 0x2578; // 9592
    public static final int tvTrue = 0x2579; // 9593
    public static final int tvWidgetTag = 0x257a; // 9594
    public static final int tvXieyi = 0x257b; // 9595
    public static final int tvXmlyAuthAgreement = 0x257c; // 9596
    public static final int tvXmlyAuthBenefitMain = 0x257d; // 9597
    public static final int tvXmlyAuthBenefitSub = 0x257e; // 9598
    public static final int tvXmlyAuthBenefitTitle = 0x257f; // 9599
    public static final int tvXmlyAuthCancel = 0x2580; // 9600
    public static final int tvXmlyAuthConfirm = 0x2581; // 9601
    public static final int tvXmlyAuthDescription = 0x2582; // 9602
    public static final int tvXmlyAuthPrivacyText = 0x2583; // 9603
    public static final int tvXmlyAuthTitle = 0x2584; // 9604
    /**
     * Uppercase letters are all lower than '_' (0x5F), and '_' is lower than every lowercase
     * letter. So the whole camel-case "tvX..." group ends here at 9605, and the snake-case
     * "tv_..." group starts at 9606.
     */
    public static final int tvYardman = 0x2585; // 9605
    /**
     * '1' (0x31) is lower than 'a' (0x61), so the numbered names tv_1 to tv_7 (9606 to 9612) come
     * before tv_activity_total (9613).
     */
    public static final int tv_1 = 0x2586; // 9606
    public static final int tv_2 = 0x2587; // 9607
    public static final int tv_3 = 0x2588; // 9608
    public static final int tv_4 = 0x2589; // 9609
    public static final int tv_5 = 0x258a; // 9610
    public static final int tv_6 = 0x258b; // 9611
    public static final int tv_7 = 0x258c; // 9612
    public static final int tv_activity_total = 0x258d; // 9613
    public static final int tv_add = 0x258e; // 9614
    public static final int tv_add_line = 0x258f; // 9615
    public static final int tv_address = 0x2590; // 9616
    public static final int tv_address_detail = 0x2591; // 9617
    public static final int tv_address_tag = 0x2592; // 9618
    public static final int tv_agent_name = 0x2593; // 9619
    public static final int tv_agent_type = 0x2594; // 9620
    public static final int tv_album = 0x2595; // 9621
    public static final int tv_app_detail = 0x2596; // 9622
    public static final int tv_app_developer = 0x2597; // 9623
    public static final int tv_app_name = 0x2598; // 9624
    public static final int tv_app_privacy = 0x2599; // 9625
    public static final int tv_app_version = 0x259a; // 9626
    public static final int tv_arrvialPay = 0x259b; // 9627
    public static final int tv_audio_name = 0x259c; // 9628
    public static final int tv_auth_err_reason = 0x259d; // 9629
    public static final int tv_bb_name = 0x259e; // 9630
    public static final int tv_bb_name_agent = 0x259f; // 9631
    public static final int tv_bb_name_c = 0x25a0; // 9632
    public static final int tv_bb_name_r = 0x25a1; // 9633
    public static final int tv_bottom = 0x25a2; // 9634
    public static final int tv_buchong = 0x25a3; // 9635
    public static final int tv_bulk_price = 0x25a4; // 9636
    public static final int tv_bulk_tips = 0x25a5; // 9637
    public static final int tv_call_service_phone = 0x25a6; // 9638
    /**
     * tv_cancel (9639), tvCancel (9507), tv_cancle (9643) and txt_cancel (9991) are four separate
     * constants with four different numbers. Each is a distinct identifier, and using one in place
     * of another refers to a different id.
     */
    public static final int tv_cancel = 0x25a7; // 9639
    public static final int tv_cancel_badge = 0x25a8; // 9640
    public static final int tv_cancel_time = 0x25a9; // 9641
    public static final int tv_cancel_tips = 0x25aa; // 9642
    public static final int tv_cancle = 0x25ab; // 9643
    public static final int tv_car = 0x25ac; // 9644
    public static final int tv_car_height = 0x25ad; // 9645
    public static final int tv_car_id = 0x25ae; // 9646
    public static final int tv_car_info = 0x25af; // 9647
    public static final int tv_car_info2 = 0x25b0; // 9648
    public static final int tv_car_info3 = 0x25b1; // 9649
    public static final int tv_car_info4_head = 0x25b2; // 9650
    public static final int tv_car_num = 0x25b3; // 9651
    public static final int tv_car_number = 0x25b4; // 9652
    public static final int tv_car_tag = 0x25b5; // 9653
    public static final int tv_car_type = 0x25b6; // 9654
    public static final int tv_card = 0x25b7; // 9655
    public static final int tv_card_status = 0x25b8; // 9656
    public static final int tv_card_tag = 0x25b9; // 9657
    public static final int tv_card_tips = 0x25ba; // 9658
    public static final int tv_center = 0x25bb; // 9659
    public static final int tv_cg_name = 0x25bc; // 9660
    public static final int tv_circle = 0x25bd; // 9661
    public static final int tv_city = 0x25be; // 9662
    public static final int tv_city_separator = 0x25bf; // 9663
    public static final int tv_clean = 0x25c0; // 9664
    public static final int tv_close = 0x25c1; // 9665
    public static final int tv_collectionMoney = 0x25c2; // 9666
    public static final int tv_complainCode = 0x25c3; // 9667
    public static final int tv_complaint = 0x25c4; // 9668
    public static final int tv_complete_certificate = 0x25c5; // 9669
    public static final int tv_confirm = 0x25c6; // 9670
    public static final int tv_content = 0x25c7; // 9671
    /**
     * A name followed by a digit sorts after the bare name, so tv_content (9671) comes before
     * tv_content1 (9672). tv_content_me (9675) follows tv_content3 (9674) because '_' (0x5F) is
     * higher than '3' (0x33).
     */
    public static final int tv_content1 = 0x25c8; // 9672
    public static final int tv_content2 = 0x25c9; // 9673
    public static final int tv_content3 = 0x25ca; // 9674
    public static final int tv_content_me = 0x25cb; // 9675
    public static final int tv_content_remind = 0x25cc; // 9676
    public static final int tv_copy = 0x25cd; // 9677
    public static final int tv_countdown = 0x25ce; // 9678
    public static final int tv_cp = 0x25cf; // 9679
    public static final int tv_create_time = 0x25d0; // 9680
    public static final int tv_current_data_time = 0x25d1; // 9681
    public static final int tv_current_time = 0x25d2; // 9682
    public static final int tv_daishou = 0x25d3; // 9683
    public static final int tv_daishou_tag = 0x25d4; // 9684
    public static final int tv_data_empty = 0x25d5; // 9685
    public static final int tv_delete = 0x25d6; // 9686
    public static final int tv_departure_time = 0x25d7; // 9687
    public static final int tv_deposit = 0x25d8; // 9688
    public static final int tv_deposit1 = 0x25d9; // 9689
    public static final int tv_deposit2 = 0x25da; // 9690
    public static final int tv_deposit3 = 0x25db; // 9691
    public static final int tv_deposit4 = 0x25dc; // 9692
    public static final int tv_deposit5 = 0x25dd; // 9693
    public static final int tv_deposit_main_tag = 0x25de; // 9694
    public static final int tv_deposit_state = 0x25df; // 9695
    public static final int tv_deposit_tag = 0x25e0; // 9696
    public static final int tv_desc = 0x25e1; // 9697
    public static final int tv_detail = 0x25e2; // 9698
    public static final int tv_detail_nav = 0x25e3; // 9699
    public static final int tv_dis = 0x25e4; // 9700
    public static final int tv_distance = 0x25e5; // 9701
    public static final int tv_distance_me = 0x25e6; // 9702
    public static final int tv_distance_str = 0x25e7; // 9703
    public static final int tv_distance_tag = 0x25e8; // 9704
    public static final int tv_driver_car_number = 0x25e9; // 9705
    public static final int tv_driver_code = 0x25ea; // 9706
    public static final int tv_driver_info1 = 0x25eb; // 9707
    public static final int tv_driver_info2 = 0x25ec; // 9708
    public static final int tv_driver_info3 = 0x25ed; // 9709
    public static final int tv_driver_info4 = 0x25ee; // 9710
    public static final int tv_duration = 0x25ef; // 9711
    public static final int tv_edit = 0x25f0; // 9712
    public static final int tv_emblem_message = 0x25f1; // 9713
    public static final int tv_empty = 0x25f2; // 9714
    public static final int tv_empty_content = 0x25f3; // 9715
    public static final int tv_empty_show = 0x25f4; // 9716
    public static final int tv_end = 0x25f5; // 9717
    public static final int tv_end_address = 0x25f6; // 9718
    public static final int tv_end_place = 0x25f7; // 9719
    public static final int tv_end_tag = 0x25f8; // 9720
    public static final int tv_end_time = 0x25f9; // 9721
    public static final int tv_err = 0x25fa; // 9722
    public static final int tv_examine_tip = 0x25fb; // 9723
    public static final int tv_face = 0x25fc; // 9724
    public static final int tv_fahuo_num = 0x25fd; // 9725
    public static final int tv_fahuo_num_agent = 0x25fe; // 9726
    public static final int tv_fahuo_num_c = 0x25ff; // 9727
    /**
     * The hex literal crosses from 0x25ff (9727) to 0x2600 (9728) here. The step is still exactly
     * one, and the decimal comment confirms this.
     */
    public static final int tv_fahuo_num_r = 0x2600; // 9728
    public static final int tv_fail = 0x2601; // 9729
    public static final int tv_fee_tip = 0x2602; // 9730
    public static final int tv_first = 0x2603; // 9731
    public static final int tv_first_address = 0x2604; // 9732
    public static final int tv_folder_name = 0x2605; // 9733
    public static final int tv_from = 0x2606; // 9734
    public static final int tv_from_city = 0x2607; // 9735
    public static final int tv_fuhao = 0x2608; // 9736
    public static final int tv_give_up = 0x2609; // 9737
    public static final int tv_goods_info = 0x260a; // 9738
    public static final int tv_goods_tag = 0x260b; // 9739
    public static final int tv_head = 0x260c; // 9740
    public static final int tv_header = 0x260d; // 9741
    public static final int tv_hint_1 = 0x260e; // 9742
    public static final int tv_hint_2 = 0x260f; // 9743
    public static final int tv_hint_3 = 0x2610; // 9744
    public static final int tv_hint_4 = 0x2611; // 9745
    public static final int tv_hint_5 = 0x2612; // 9746
    public static final int tv_hint_6 = 0x2613; // 9747
    public static final int tv_hint_7 = 0x2614; // 9748
    public static final int tv_hint_err = 0x2615; // 9749
    public static final int tv_huidan = 0x2616; // 9750
    public static final int tv_huidan_info = 0x2617; // 9751
    public static final int tv_huidan_tag = 0x2618; // 9752
    public static final int tv_icp_number = 0x2619; // 9753
    public static final int tv_image_hint = 0x261a; // 9754
    public static final int tv_img_tips = 0x261b; // 9755
    public static final int tv_index = 0x261c; // 9756
    public static final int tv_info = 0x261d; // 9757
    public static final int tv_input = 0x261e; // 9758
    public static final int tv_insurance_bottom_left = 0x261f; // 9759
    public static final int tv_insurance_bottom_right = 0x2620; // 9760
    public static final int tv_insurance_money = 0x2621; // 9761
    public static final int tv_insurance_top_left = 0x2622; // 9762
    public static final int tv_insurance_top_right = 0x2623; // 9763
    public static final int tv_invite = 0x2624; // 9764
    public static final int tv_key = 0x2625; // 9765
    public static final int tv_late = 0x2626; // 9766
    public static final int tv_left = 0x2627; // 9767
    public static final int tv_left2 = 0x2628; // 9768
    public static final int tv_left3 = 0x2629; // 9769
    public static final int tv_left4 = 0x262a; // 9770
    public static final int tv_left5 = 0x262b; // 9771
    public static final int tv_light = 0x262c; // 9772
    public static final int tv_lines_num = 0x262d; // 9773
    public static final int tv_location = 0x262e; // 9774
    public static final int tv_loss_price = 0x262f; // 9775
    public static final int tv_loss_price_tag = 0x2630; // 9776
    public static final int tv_loss_tag = 0x2631; // 9777
    public static final int tv_main = 0x2632; // 9778
    public static final int tv_make_choice = 0x2633; // 9779
    public static final int tv_max = 0x2634; // 9780
    public static final int tv_media_tag = 0x2635; // 9781
    public static final int tv_message_money_hint = 0x2636; // 9782
    public static final int tv_modify_tip = 0x2637; // 9783
    public static final int tv_money = 0x2638; // 9784
    public static final int tv_money_type = 0x2639; // 9785
    public static final int tv_more = 0x263a; // 9786
    public static final int tv_more_failed = 0x263b; // 9787
    public static final int tv_more_source = 0x263c; // 9788
    public static final int tv_my_distance = 0x263d; // 9789
    public static final int tv_my_price = 0x263e; // 9790
    public static final int tv_name = 0x263f; // 9791
    public static final int tv_next = 0x2640; // 9792
    public static final int tv_no_more = 0x2641; // 9793
    public static final int tv_notification_text = 0x2642; // 9794
    public static final int tv_num = 0x2643; // 9795
    public static final int tv_number = 0x2644; // 9796
    public static final int tv_number_title = 0x2645; // 9797
    public static final int tv_one_key = 0x2646; // 9798
    public static final int tv_order_create_time = 0x2647; // 9799
    public static final int tv_order_hint = 0x2648; // 9800
    public static final int tv_order_num = 0x2649; // 9801
    public static final int tv_order_number = 0x264a; // 9802
    public static final int tv_order_number_title = 0x264b; // 9803
    public static final int tv_order_path_enter = 0x264c; // 9804
    public static final int tv_order_platform = 0x264d; // 9805
    public static final int tv_order_type = 0x264e; // 9806
    public static final int tv_ordernum = 0x264f; // 9807
    public static final int tv_ordernumber = 0x2650; // 9808
    public static final int tv_package_info = 0x2651; // 9809
    public static final int tv_package_name = 0x2652; // 9810
    public static final int tv_package_tag = 0x2653; // 9811
    public static final int tv_path = 0x2654; // 9812
    public static final int tv_path_sub_title_1 = 0x2655; // 9813
    public static final int tv_path_sub_title_2 = 0x2656; // 9814
    public static final int tv_path_title = 0x2657; // 9815
    public static final int tv_pay_amount = 0x2658; // 9816
    public static final int tv_pay_info = 0x2659; // 9817
    public static final int tv_pay_status = 0x265a; // 9818
    public static final int tv_pay_tag = 0x265b; // 9819
    public static final int tv_pengyouquan = 0x265c; // 9820
    public static final int tv_permission_description = 0x265d; // 9821
    public static final int tv_permission_title = 0x265e; // 9822
    public static final int tv_persion = 0x265f; // 9823
    /**
     * tv_persion (9823) sorts before tv_person (9824) because 'i' is lower than 'o'. They are
     * separate constants with separate numbers.
     */
    public static final int tv_person = 0x2660; // 9824
    public static final int tv_person_message = 0x2661; // 9825
    public static final int tv_phone = 0x2662; // 9826
    public static final int tv_phone_number = 0x2663; // 9827
    public static final int tv_photo_tips = 0x2664; // 9828
    public static final int tv_pm_status = 0x2665; // 9829
    public static final int tv_pmr_content = 0x2666; // 9830
    public static final int tv_pmr_head = 0x2667; // 9831
    public static final int tv_portrait_message = 0x2668; // 9832
    public static final int tv_position = 0x2669; // 9833
    public static final int tv_premium_amount = 0x266a; // 9834
    public static final int tv_premium_tips = 0x266b; // 9835
    public static final int tv_price = 0x266c; // 9836
    public static final int tv_price_driver = 0x266d; // 9837
    public static final int tv_price_get = 0x266e; // 9838
    public static final int tv_price_shipper = 0x266f; // 9839
    public static final int tv_price_state = 0x2670; // 9840
    public static final int tv_price_tag = 0x2671; // 9841
    public static final int tv_process = 0x2672; // 9842
    public static final int tv_prompt = 0x2673; // 9843
    public static final int tv_protection_instructions = 0x2674; // 9844
    public static final int tv_protocol = 0x2675; // 9845
    public static final int tv_province = 0x2676; // 9846
    public static final int tv_re_money = 0x2677; // 9847
    public static final int tv_reason = 0x2678; // 9848
    public static final int tv_receipt_image_hint = 0x2679; // 9849
    public static final int tv_recommend_title = 0x267a; // 9850
    public static final int tv_red_tag = 0x267b; // 9851
    public static final int tv_red_tag_widget = 0x267c; // 9852
    public static final int tv_red_tips = 0x267d; // 9853
    public static final int tv_refresh_tip = 0x267e; // 9854
    public static final int tv_refuse = 0x267f; // 9855
    public static final int tv_remark_info = 0x2680; // 9856
    public static final int tv_remark_tag = 0x2681; // 9857
    public static final int tv_rfm_btm_left = 0x2682; // 9858
    public static final int tv_rfm_btm_right = 0x2683; // 9859
    public static final int tv_rfm_btm_right2 = 0x2684; // 9860
    public static final int tv_rfm_btm_right3 = 0x2685; // 9861
    public static final int tv_rfm_money = 0x2686; // 9862
    public static final int tv_rfm_money2 = 0x2687; // 9863
    public static final int tv_right = 0x2688; // 9864
    public static final int tv_road_end_time = 0x2689; // 9865
    public static final int tv_road_start_time = 0x268a; // 9866
    public static final int tv_rule = 0x268b; // 9867
    public static final int tv_rule_num = 0x268c; // 9868
    public static final int tv_search = 0x268d; // 9869
    public static final int tv_second_key = 0x268e; // 9870
    public static final int tv_second_tips = 0x268f; // 9871
    public static final int tv_select_auth_mode = 0x2690; // 9872
    public static final int tv_select_pic_1 = 0x2691; // 9873
    public static final int tv_select_pic_2 = 0x2692; // 9874
    public static final int tv_select_tag = 0x2693; // 9875
    public static final int tv_serloacation = 0x2694; // 9876
    public static final int tv_service = 0x2695; // 9877
    public static final int tv_set_replace = 0x2696; // 9878
    public static final int tv_setting = 0x2697; // 9879
    public static final int tv_shanyan = 0x2698; // 9880
    public static final int tv_shensu_reason = 0x2699; // 9881
    public static final int tv_shipper_name = 0x269a; // 9882
    public static final int tv_shipper_price = 0x269b; // 9883
    public static final int tv_shipper_tag = 0x269c; // 9884
    public static final int tv_shipper_type = 0x269d; // 9885
    public static final int tv_show_tag = 0x269e; // 9886
    public static final int tv_siji = 0x269f; // 9887
    public static final int tv_sort = 0x26a0; // 9888
    public static final int tv_source_name = 0x26a1; // 9889
    public static final int tv_source_name_tag = 0x26a2; // 9890
    public static final int tv_source_tag = 0x26a3; // 9891
    public static final int tv_start = 0x26a4; // 9892
    public static final int tv_start_address = 0x26a5; // 9893
    public static final int tv_start_place = 0x26a6; // 9894
    public static final int tv_start_tag = 0x26a7; // 9895
    public static final int tv_start_time = 0x26a8; // 9896
    public static final int tv_state = 0x26a9; // 9897
    public static final int tv_state_content = 0x26aa; // 9898
    public static final int tv_state_str = 0x26ab; // 9899
    public static final int tv_status = 0x26ac; // 9900
    public static final int tv_step = 0x26ad; // 9901
    public static final int tv_step1 = 0x26ae; // 9902
    public static final int tv_step2 = 0x26af; // 9903
    public static final int tv_step3 = 0x26b0; // 9904
    public static final int tv_sub_tag = 0x26b1; // 9905
    public static final int tv_subtitel = 0x26b2; // 9906
    /**
     * tv_sure (9907) and tvSure (9586) differ only in naming style, yet they are 321 apart and are
     * not interchangeable.
     */
    public static final int tv_sure = 0x26b3; // 9907
    public static final int tv_tag1 = 0x26b4; // 9908
    public static final int tv_tag2 = 0x26b5; // 9909
    public static final int tv_tag3 = 0x26b6; // 9910
    public static final int tv_tag4 = 0x26b7; // 9911
    public static final int tv_tag5 = 0x26b8; // 9912
    public static final int tv_tag_name = 0x26b9; // 9913
    public static final int tv_tagging_record = 0x26ba; // 9914
    public static final int tv_take_photo = 0x26bb; // 9915
    public static final int tv_take_pic_1 = 0x26bc; // 9916
    public static final int tv_take_pic_2 = 0x26bd; // 9917
    public static final int tv_tel = 0x26be; // 9918
    public static final int tv_third_tips = 0x26bf; // 9919
    public static final int tv_time = 0x26c0; // 9920
    public static final int tv_time_hint = 0x26c1; // 9921
    public static final int tv_time_info = 0x26c2; // 9922
    public static final int tv_time_select = 0x26c3; // 9923
    public static final int tv_time_tag = 0x26c4; // 9924
    public static final int tv_time_tips = 0x26c5; // 9925
    public static final int tv_times = 0x26c6; // 9926
    public static final int tv_tip1 = 0x26c7; // 9927
    public static final int tv_tip2 = 0x26c8; // 9928
    public static final int tv_tips = 0x26c9; // 9929
    public static final int tv_tips1 = 0x26ca; // 9930
    public static final int tv_tips2 = 0x26cb; // 9931
    public static final int tv_tips_na = 0x26cc; // 9932
    public static final int tv_tips_po = 0x26cd; // 9933
    public static final int tv_title = 0x26ce; // 9934
    public static final int tv_title1 = 0x26cf; // 9935
    public static final int tv_title2 = 0x26d0; // 9936
    public static final int tv_title_content = 0x26d1; // 9937
    public static final int tv_title_order = 0x26d2; // 9938
    public static final int tv_title_remind = 0x26d3; // 9939
    public static final int tv_to_city = 0x26d4; // 9940
    public static final int tv_total = 0x26d5; // 9941
    public static final int tv_total_distance = 0x26d6; // 9942
    public static final int tv_total_duration = 0x26d7; // 9943
    public static final int tv_transport_requirement = 0x26d8; // 9944
    public static final int tv_type = 0x26d9; // 9945
    public static final int tv_unit = 0x26da; // 9946
    public static final int tv_unit2 = 0x26db; // 9947
    public static final int tv_unit3 = 0x26dc; // 9948
    public static final int tv_unit4 = 0x26dd; // 9949
    public static final int tv_unit5 = 0x26de; // 9950
    public static final int tv_update_content = 0x26df; // 9951
    public static final int tv_update_price = 0x26e0; // 9952
    public static final int tv_update_title = 0x26e1; // 9953
    public static final int tv_url = 0x26e2; // 9954
    public static final int tv_use_times = 0x26e3; // 9955
    public static final int tv_user_type = 0x26e4; // 9956
    public static final int tv_value = 0x26e5; // 9957
    public static final int tv_version = 0x26e6; // 9958
    public static final int tv_view = 0x26e7; // 9959
    public static final int tv_volume = 0x26e8; // 9960
    public static final int tv_volume_must = 0x26e9; // 9961
    public static final int tv_volume_xie = 0x26ea; // 9962
    public static final int tv_warn_info = 0x26eb; // 9963
    public static final int tv_warn_remind = 0x26ec; // 9964
    public static final int tv_weight = 0x26ed; // 9965
    public static final int tv_weight_tag = 0x26ee; // 9966
    public static final int tv_weight_xie = 0x26ef; // 9967
    public static final int tv_weixin = 0x26f0; // 9968
    public static final int tv_weixin_mark = 0x26f1; // 9969
    public static final int tv_wt = 0x26f2; // 9970
    public static final int tv_wt_txt = 0x26f3; // 9971
    public static final int tv_xie_time = 0x26f4; // 9972
    public static final int tv_xieyi_1 = 0x26f5; // 9973
    public static final int tv_xieyi_2 = 0x26f6; // 9974
    public static final int tv_xieyi_3 = 0x26f7; // 9975
    public static final int tv_xieyi_4 = 0x26f8; // 9976
    public static final int tv_xieyi_cancel33 = 0x26f9; // 9977
    public static final int tv_xs_msg = 0x26fa; // 9978
    public static final int tv_xs_status = 0x26fb; // 9979
    public static final int tv_xs_title = 0x26fc; // 9980
    public static final int tv_zhuang_time = 0x26fd; // 9981
    /**
     * "tv_..." names all come before "txt_..." names because 'v' (0x76) is lower than 'x' (0x78).
     * The "txt_" block therefore starts at 9982, just after tv_zhuang_time (9981).
     */
    public static final int txt_action = 0x26fe; // 9982
    public static final int txt_add_time = 0x26ff; // 9983
    public static final int txt_address = 0x2700; // 9984
    public static final int txt_address_get = 0x2701; // 9985
    public static final int txt_agreement = 0x2702; // 9986
    public static final int txt_assign_name = 0x2703; // 9987
    public static final int txt_back = 0x2704; // 9988
    public static final int txt_bank_card = 0x2705; // 9989
    public static final int txt_bank_name = 0x2706; // 9990
    public static final int txt_cancel = 0x2707; // 9991
    public static final int txt_car = 0x2708; // 9992
    public static final int txt_car_color = 0x2709; // 9993
    public static final int txt_car_end = 0x270a; // 9994
    public static final int txt_car_length = 0x270b; // 9995
    public static final int txt_car_load = 0x270c; // 9996
    public static final int txt_car_money = 0x270d; // 9997
    public static final int txt_car_number = 0x270e; // 9998
    /**
     * The decimal value reaches 9999 at txt_car_start and 10000 on the next line. This is only
     * where the numbering happens to pass that mark; the one-per-name rule continues unchanged.
     */
    public static final int txt_car_start = 0x270f; // 9999
    /**
     * This is the highest value in the class, 0x2710 = 2*4096 + 7*256 + 16 = 10000. A name added
     * after it in sort order would take 0x2711 (10001). A name added anywhere earlier would push
     * this one past 10000.
     */
    public static final int txt_car_status = 0x2710; // 10000
  }
}
